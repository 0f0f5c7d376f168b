package com.briretia.payment.paymentMethod.ui;

import ld.b_2;

import payment.PaymentIntentHelper;

/**
 * Writes the field directly, so it must stay package-visible. A null argument is stored unchecked.
 */
public abstract class PaymentMethodListMembersInjector implements b_2 {
    public static void injectMembers(PaymentMethodListActivity instance, PaymentIntentHelper paymentIntentHelper) {
        instance.paymentIntentHelper = paymentIntentHelper;
    }
}
