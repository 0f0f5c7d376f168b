/*
 * Static setters, one per dependency, that write injected collaborators straight into
 * package-visible fields of an AtomeMethodCallHandler. AtomeMethodCallHandlerModule builds the
 * handler with no arguments, so these setters are the only shown way its fields get filled.
 * Nothing checks for null or call order. Any handler code that reads a field before its setter has
 * run sees null.
 */
package com.briretia.commonbiz.flutter;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.paylater.PaymentIntentImpl;
import com.briretia.paylater.deeplink.DeepLinkHandler;

import app.network2.ApiFactory;
import dagger.MembersInjector;
import mobileservice.AppSettings;

public abstract class AtomeMethodCallHandler_MembersInjector implements MembersInjector<AtomeMethodCallHandler> {
    public static void setNetworkClient(AtomeMethodCallHandler instance, ApiFactory apiFactory) {
        instance.apiFactory = apiFactory;
    }

    /**
     * The AttributionManager is stored in the field named appsFlyer.
     */
    public static void setServiceHandler(AtomeMethodCallHandler instance, AttributionManager appsFlyer) {
        instance.appsFlyer = appsFlyer;
    }

    public static void setDeepLinkHandler(AtomeMethodCallHandler instance, DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    public static void setGlobalConfig(AtomeMethodCallHandler instance, GlobalConfigUtil globalConfigUtil) {
        instance.globalConfigUtil = globalConfigUtil;
    }

    /**
     * The AppSettings value lands in the iMobileService field.
     */
    public static void setTrackingService(AtomeMethodCallHandler instance, AppSettings iMobileService) {
        instance.iMobileService = iMobileService;
    }

    public static void setPaymentIntent(AtomeMethodCallHandler instance, PaymentIntentImpl paymentIntent) {
        instance.paymentIntent = paymentIntent;
    }

    /**
     * The DeviceInfoService is kept in uploadDeviceInfoService.
     */
    public static void setDeviceInfoService(AtomeMethodCallHandler instance, DeviceInfoService uploadDeviceInfoService) {
        instance.uploadDeviceInfoService = uploadDeviceInfoService;
    }

    public static void setUserRepo(AtomeMethodCallHandler instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
