/*
 * Static setters, one per dependency, that write injected values straight into MainActivity
 * fields. Assigning from this class requires those fields to be non-private and non-final. Each
 * setter only stores its argument, with no null check, so a repeated call replaces the earlier
 * value. Several setter names differ from the fields they fill, so the body, not the name, shows
 * the target field.
 */
package com.briretia.paylater.moudle.main.ui;

import app.network2.ApiFactory;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService;
import com.briretia.paylater.challenge.task.FlutterTaskFactory;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.helper.popup.HomePopupHelper;
import com.briretia.paylater.weboffline.WebOfflineViewModel;

import payment.PaymentIntentHelper;

import session.AnalyticsSession;

import mobileservice.AppSettings;
import services.ContractPageData;

import dagger.MembersInjector;

public abstract class MainActivityMembersInjector implements MembersInjector {

    /**
     * Sets the apiFactory field to the network ApiFactory instance.
     */
    public static void injectApiFactory(MainActivity activity, ApiFactory apiFactory) {
        activity.apiFactory = apiFactory;
    }

    /**
     * The AttributionManager value goes into the activity's attribution field.
     */
    public static void injectServiceHelper(MainActivity activity, AttributionManager attributionManager) {
        activity.appsFlyer = attributionManager;
    }

    public static void injectMethodCallHandler(MainActivity activity, AtomeMethodCallHandler atomeMethodCallHandler) {
        activity.atomeMethodCallHandler = atomeMethodCallHandler;
    }

    public static void injectDeepLinkHandler(MainActivity activity, DeepLinkHandler deepLinkHandler) {
        activity.deepLinkHandler = deepLinkHandler;
    }

    public static void injectDeviceInfoService(MainActivity activity, DeviceInfoService deviceInfoService) {
        activity.deviceInfoService = deviceInfoService;
    }

    /**
     * The task factory is stored in the flutterTaskFactory field.
     */
    public static void injectChallengeTask(MainActivity activity, FlutterTaskFactory flutterTaskFactory) {
        activity.flutterTaskFactory = flutterTaskFactory;
    }

    public static void injectGlobalConfig(MainActivity activity, GlobalConfigUtil globalConfigUtil) {
        activity.globalConfigUtil = globalConfigUtil;
    }

    public static void injectPopupHelper(MainActivity activity, HomePopupHelper homePopupHelper) {
        activity.homePopupHelper = homePopupHelper;
    }

    /**
     * The AppSettings value goes into the mobileService field.
     */
    public static void injectMobileService(MainActivity activity, AppSettings appSettings) {
        activity.mobileService = appSettings;
    }

    /**
     * The AnalyticsSession value goes into the activity's analytics session field.
     */
    public static void injectMoengageManager(MainActivity activity, AnalyticsSession analyticsSession) {
        activity.moengageManager = analyticsSession;
    }

    public static void injectPaymentIntentHelper(MainActivity activity, PaymentIntentHelper paymentIntentHelper) {
        activity.paymentIntentHelper = paymentIntentHelper;
    }

    /**
     * The ContractPageData value goes into the remoteConfigService field.
     */
    public static void injectRemoteConfigService(MainActivity activity, ContractPageData contractPageData) {
        activity.remoteConfigService = contractPageData;
    }

    public static void injectUserRepo(MainActivity activity, UserRepo userRepo) {
        activity.userRepo = userRepo;
    }

    /**
     * Assigns the supplied WebOfflineViewModel directly to the field; it is not obtained through a
     * ViewModelProvider here.
     */
    public static void injectWebOfflineViewModel(MainActivity activity, WebOfflineViewModel webOfflineViewModel) {
        activity.webOfflineViewModel = webOfflineViewModel;
    }

}
