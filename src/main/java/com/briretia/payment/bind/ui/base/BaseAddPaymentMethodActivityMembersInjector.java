/*
 * Static setters that each store one dependency straight into a BaseAddPaymentMethodActivity
 * field, with no null checks.
 */
package com.briretia.payment.bind.ui.base;

import com.briretia.commonbiz.cache.GlobalConfigUtil;
import com.briretia.commonbiz.flutter.FlutterRouter;
import com.briretia.commonbiz.service.AttributionManager;

import dagger.MembersInjector;

import payment.PaymentIntentHelper;

public abstract class BaseAddPaymentMethodActivityMembersInjector implements MembersInjector {

    public static void injectGlobalConfigUtil(
            BaseAddPaymentMethodActivity activity, GlobalConfigUtil globalConfigUtil) {
        activity.globalConfigUtil = globalConfigUtil;
    }

    /**
     * The method names do not follow the fields they set. This one writes flutterRouter.
     */
    public static void injectFlutterService(
            BaseAddPaymentMethodActivity activity, FlutterRouter flutterRouter) {
        activity.flutterRouter = flutterRouter;
    }

    /**
     * Writes the AttributionManager into the appsFlyer field.
     */
    public static void injectCommonService(
            BaseAddPaymentMethodActivity activity, AttributionManager appsFlyer) {
        activity.appsFlyer = appsFlyer;
    }

    /**
     * Writes the PaymentIntentHelper into the paymentIntentHelper field.
     */
    public static void injectMessageHandler(
            BaseAddPaymentMethodActivity activity, PaymentIntentHelper paymentIntentHelper) {
        activity.paymentIntentHelper = paymentIntentHelper;
    }
}
