/*
 * Static setters that assign each dependency straight into its matching DebugActivity field, one
 * method per field. Each writes the given value without any check, so a null argument leaves the
 * field null. The fields must be visible from this package for these assignments to compile.
 */
package com.briretia.paylater.moudle.debug;

import dagger.MembersInjector;

import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.paylater.EnumTypesHelper;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.weboffline.WebOfflineViewModel;

import payment.BindBankCardService;

import services.ContractPageData;

import java.util.Optional;


public abstract class DebugActivityMembersInjector implements MembersInjector {
    /**
     * Overwrites whatever the field held, so a second call replaces the earlier handler.
     */
    public static void injectDeepLinkHandler(DebugActivity activity, DeepLinkHandler deepLinkHandler) {
        activity.deepLinkHandler = deepLinkHandler;
    }

    public static void injectDeviceInfoService(DebugActivity activity, DeviceInfoService deviceInfoService) {
        activity.deviceInfoService = deviceInfoService;
    }

    public static void injectEnumTypesHelper(DebugActivity activity, EnumTypesHelper enumTypesHelper) {
        activity.enumTypesHelper = enumTypesHelper;
    }

    /**
     * Stores the Optional reference itself; whether it is empty is left for the activity to check.
     */
    public static void injectOptionalDependency(DebugActivity activity, Optional optionalDependency) {
        activity.optionalDependency = optionalDependency;
    }

    /**
     * The bindBankCardService field must accept a BindBankCardService, and contractPageData below must accept a
     * ContractPageData.
     */
    public static void injectBindBankCardService(DebugActivity activity, BindBankCardService bindBankCardService) {
        activity.bindBankCardService = bindBankCardService;
    }

    public static void injectContractPageData(DebugActivity activity, ContractPageData contractPageData) {
        activity.contractPageData = contractPageData;
    }

    public static void injectUserRepo(DebugActivity activity, UserRepo userRepo) {
        activity.userRepo = userRepo;
    }

    /**
     * Stores the given ViewModel instance directly instead of obtaining one through a
     * ViewModelProvider.
     */
    public static void injectWebOfflineViewModel(DebugActivity activity, WebOfflineViewModel webOfflineViewModel) {
        activity.webOfflineViewModel = webOfflineViewModel;
    }
}
