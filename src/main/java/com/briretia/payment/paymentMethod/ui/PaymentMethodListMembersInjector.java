/*
 * Assigns a PaymentIntentHelper directly to a PaymentMethodListActivity's paymentIntentHelper
 * field through one static method, keeping no state of its own.
 */
package com.briretia.payment.paymentMethod.ui;

import dagger.MembersInjector;

import payment.PaymentIntentHelper;

public abstract class PaymentMethodListMembersInjector implements MembersInjector {
    public static void injectMembers(PaymentMethodListActivity instance, PaymentIntentHelper paymentIntentHelper) {
        instance.paymentIntentHelper = paymentIntentHelper;
    }
}
