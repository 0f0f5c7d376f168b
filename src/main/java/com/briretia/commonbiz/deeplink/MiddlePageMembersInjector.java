/*
 * Static helpers that write PaymentRequestMiddlePageActivity's injected fields directly.
 */
package com.briretia.commonbiz.deeplink;

import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;
import payment.PaymentIntentHelper;

/**
 * Fills the injected fields of PaymentRequestMiddlePageActivity.
 */
public abstract class MiddlePageMembersInjector implements MembersInjector<PaymentRequestMiddlePageActivity> {
    /**
     * Writes the field without a setter, so the field must stay visible to this package.
     */
    public static void injectDeepLinkHandler(PaymentRequestMiddlePageActivity instance, DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    /**
     * Same direct field write, for the payment intent helper.
     */
    public static void injectPaymentIntentHelper(PaymentRequestMiddlePageActivity instance, PaymentIntentHelper paymentIntentHelper) {
        instance.paymentIntentHelper = paymentIntentHelper;
    }
}
