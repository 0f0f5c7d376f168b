/*
 * Static setter that puts a PaymentIntentHelper into a CreatePaymentActivity's field, overwriting
 * any earlier value, null included.
 */
package com.briretia.paylater.moudle.payment.create;

import dagger.MembersInjector;
import payment.PaymentIntentHelper;

public abstract class CreatePaymentInjector implements MembersInjector {
    public static void setTracker(CreatePaymentActivity createPaymentActivity, PaymentIntentHelper paymentintenthelper) {
        createPaymentActivity.paymentIntentHelper = paymentintenthelper;
    }
}
