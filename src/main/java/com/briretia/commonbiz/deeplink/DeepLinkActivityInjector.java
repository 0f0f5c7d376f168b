package com.briretia.commonbiz.deeplink;

/**
 * Injects the deep-link screens of this package; the activity component implements it.
 */
public interface DeepLinkActivityInjector {
    void injectPaymentRequestMiddlePageActivity(PaymentRequestMiddlePageActivity activity);
}
