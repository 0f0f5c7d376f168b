/*
 * Static setter that assigns the payment intent helper straight to a FlutterMeFragment field. It
 * does no null check and replaces any earlier value.
 */
package com.briretia.paylater.moudle.main.ui;

import payment.PaymentIntentHelper;

import dagger.MembersInjector;

public abstract class FlutterMeFragmentMembersInjector implements MembersInjector {

    public static void injectFragmentHelper(FlutterMeFragment fragment, PaymentIntentHelper paymentIntentHelper) {
        fragment.paymentIntentHelper = paymentIntentHelper;
    }

}
