/*
 * Static setters that each store one supplied dependency into a field of a PaylaterApp. There are
 * no checks, so a null argument is stored as given, and a second call replaces the earlier value.
 * Setter names often differ from the field they write; for example, setWebOfflineManager writes
 * payIntegrityService. Go by the field assigned, not by the method name.
 */
package com.briretia.paylater;

import dagger.MembersInjector;
import session.AnalyticsSession;

import com.briretia.commonbiz.flutter.AtomeFlutterBoostDelegate;
import com.briretia.commonbiz.permission.PermissionInitializer;
import com.briretia.commonbiz.service.AttributionManager;
import com.briretia.paylater.challenge.captch.google.GoogleReCaptchaManager;
import com.briretia.paylater.deeplink.DeepLinkHandler;

import services.PayIntegrityApi;

import payment.PaymentIntentHelper;

public abstract class PaylaterAppInjector implements MembersInjector {
    public static void setServiceManager(PaylaterApp paylaterApp, AttributionManager attributionManager) {
        paylaterApp.appsFlyer = attributionManager;
    }

    public static void setFlutterBoostDelegate(PaylaterApp paylaterApp, AtomeFlutterBoostDelegate atomeFlutterBoostDelegate) {
        paylaterApp.atomeFlutterBoostDelegate = atomeFlutterBoostDelegate;
    }

    public static void setDeepLinkHandler(PaylaterApp paylaterApp, DeepLinkHandler deepLinkHandler) {
        paylaterApp.deepLinkHandler = deepLinkHandler;
    }

    public static void setEnumTypesHelper(PaylaterApp paylaterApp, EnumTypesHelper enumTypesHelper) {
        paylaterApp.enumTypesHelper = enumTypesHelper;
    }

    public static void setReCaptchaManager(PaylaterApp paylaterApp, GoogleReCaptchaManager googleReCaptchaManager) {
        paylaterApp.googleReCaptchaManager = googleReCaptchaManager;
    }

    public static void setPaylaterInterceptor(PaylaterApp paylaterApp, AnalyticsSession analyticsSession) {
        paylaterApp.moengageManager = analyticsSession;
    }

    /**
     * The PayIntegrityApi goes into payIntegrityService.
     */
    public static void setWebOfflineManager(PaylaterApp paylaterApp, PayIntegrityApi payIntegrityApi) {
        paylaterApp.payIntegrityService = payIntegrityApi;
    }

    /**
     * The PaymentIntentHelper goes into paymentIntentHelper.
     */
    public static void setEventTracker(PaylaterApp paylaterApp, PaymentIntentHelper paymentIntentHelper) {
        paylaterApp.paymentIntentHelper = paymentIntentHelper;
    }

    /**
     * The PermissionInitializer goes into permissionBizPolicyInitializer.
     */
    public static void setPermissionManager(PaylaterApp paylaterApp, PermissionInitializer permissionInitializer) {
        paylaterApp.permissionBizPolicyInitializer = permissionInitializer;
    }
}
