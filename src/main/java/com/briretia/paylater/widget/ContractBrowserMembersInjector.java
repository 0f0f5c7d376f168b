/*
 * Provides static setters that each assign one dependency to one field of a contract browser
 * dialog fragment. The setters perform no checks and do not depend on one another. Each one writes
 * the field directly, so it overwrites any earlier value, including with null. Several setter
 * names do not match the value or field they handle, so go by the parameter type and the assigned
 * field.
 */
package com.briretia.paylater.widget;

import dagger.MembersInjector;
import mobileservice.AppSettings;
import payment.PaymentIntentHelper;
import services.ContractPageData;
import session.AnalyticsSession;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.paylater.EnumTypesHelper;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.weboffline.WebOfflineViewModel;

public abstract class ContractBrowserMembersInjector implements MembersInjector {

    /**
     * Assigns the attribution manager to the fragment's appsFlyer field.
     */
    public static void setCommonService(ContractBrowserDialogFragment instance, AttributionManager attributionManager) {
        instance.appsFlyer = attributionManager;
    }

    public static void setDeepLinkHandler(ContractBrowserDialogFragment instance, DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    public static void setDeviceInfoService(ContractBrowserDialogFragment instance, DeviceInfoService deviceInfoService) {
        instance.deviceInfoService = deviceInfoService;
    }

    public static void setEnumTypesHelper(ContractBrowserDialogFragment instance, EnumTypesHelper enumTypesHelper) {
        instance.enumTypesHelper = enumTypesHelper;
    }

    public static void setGlobalConfigUtil(ContractBrowserDialogFragment instance, GlobalConfigUtil globalConfigUtil) {
        instance.globalConfigUtil = globalConfigUtil;
    }

    /**
     * Takes an AppSettings value and writes it to iMobileService, whatever the method name
     * suggests.
     */
    public static void setTrackerHelper(ContractBrowserDialogFragment instance, AppSettings iMobileService) {
        instance.iMobileService = iMobileService;
    }

    /**
     * Takes contract page data and writes it to iRemoteConfigService.
     */
    public static void setTrackerEvents(ContractBrowserDialogFragment instance, ContractPageData iRemoteConfigService) {
        instance.iRemoteConfigService = iRemoteConfigService;
    }

    /**
     * Takes an analytics session and writes it to moEngageManager.
     */
    public static void setPaymentHelper(ContractBrowserDialogFragment instance, AnalyticsSession moEngageManager) {
        instance.moEngageManager = moEngageManager;
    }

    /**
     * Takes a payment intent helper and writes it to paymentIntent.
     */
    public static void setSessionHelper(ContractBrowserDialogFragment instance, PaymentIntentHelper paymentIntent) {
        instance.paymentIntent = paymentIntent;
    }

    public static void setUserRepo(ContractBrowserDialogFragment instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }

    public static void setWebOfflineViewModel(ContractBrowserDialogFragment instance, WebOfflineViewModel webOfflineViewModel) {
        instance.webOfflineViewModel = webOfflineViewModel;
    }
}
