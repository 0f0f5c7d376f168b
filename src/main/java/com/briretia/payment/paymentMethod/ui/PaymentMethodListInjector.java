/*
 * Declares the call that injects dependencies into a PaymentMethodListActivity.
 */
package com.briretia.payment.paymentMethod.ui;

public interface PaymentMethodListInjector {
    void injectPaymentMethodListActivity(PaymentMethodListActivity paymentMethodListActivity);
}
