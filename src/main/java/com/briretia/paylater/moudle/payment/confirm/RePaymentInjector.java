/*
 * Static setter that stores a PaymentIntentHelper in a FlutterRePaymentActivity's field, replacing
 * any earlier value, including with null.
 */
package com.briretia.paylater.moudle.payment.confirm;

import dagger.MembersInjector;
import payment.PaymentIntentHelper;

public abstract class RePaymentInjector implements MembersInjector {
    public static void setTracker(FlutterRePaymentActivity flutterRePaymentActivity, PaymentIntentHelper paymentintenthelper) {
        flutterRePaymentActivity.paymentIntentHelper = paymentintenthelper;
    }
}
