/*
 * Declares the single hook that fills a PaymentCodeActivity's injected members.
 */
package com.briretia.paylater.moudle.scan;

public interface PaymentCodeActivityInjector {
    void inject(PaymentCodeActivity paymentCodeActivity);
}
