/*
 * Static setters that write an AttributionManager and a PaymentIntentHelper directly into a
 * FlutterConfirmPaymentActivity's fields. The class is abstract and declares no instance members.
 */
package com.briretia.paylater.moudle.payment.confirm;

import com.briretia.commonbiz.service.AttributionManager;

import dagger.MembersInjector;
import payment.PaymentIntentHelper;

public abstract class ConfirmPaymentInjector implements MembersInjector {
    public static void setService(FlutterConfirmPaymentActivity flutterConfirmPaymentActivity, AttributionManager attributionManager) {
        // Overwrites any earlier value, and a null argument is stored as it is.
        flutterConfirmPaymentActivity.appsFlyer = attributionManager;
    }

    public static void setStatusTracker(FlutterConfirmPaymentActivity flutterConfirmPaymentActivity, PaymentIntentHelper paymentintenthelper) {
        flutterConfirmPaymentActivity.paymentIntentHelper = paymentintenthelper;
    }
}
