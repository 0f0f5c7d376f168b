package com.briretia.payment.bind.ui.base;

import dagger.MembersInjector;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.flutter.FlutterRouter;
import com.briretia.commonbiz.service.AttributionManager;

import dagger.MembersInjector;

import payment.PaymentIntentHelper;

/**
 * The members every bind screen gets from its base. Each method assigns one field directly, with
 * no null check; injectAttributionManager sets appsFlyer and injectFlutterHelper sets flutterRouter.
 */
public abstract class BaseBindActivityInjector implements MembersInjector {

    public static void injectPaymentIntentHelper(
            BaseAddPaymentMethodActivity activity, PaymentIntentHelper paymentIntentHelper) {
        activity.paymentIntentHelper = paymentIntentHelper;
    }

    public static void injectGlobalConfigUtil(
            BaseAddPaymentMethodActivity activity, GlobalConfigUtil globalConfigUtil) {
        activity.globalConfigUtil = globalConfigUtil;
    }

    public static void injectAttributionManager(
            BaseAddPaymentMethodActivity activity, AttributionManager appsFlyer) {
        activity.appsFlyer = appsFlyer;
    }

    public static void injectFlutterHelper(
            BaseAddPaymentMethodActivity activity, FlutterRouter flutterRouter) {
        activity.flutterRouter = flutterRouter;
    }
}
