/*
 * The type PaymentSuccessBaseActivity.inject casts its component to before injecting.
 */
package com.briretia.paylater.moudle.payment.result;

public interface PaymentSuccessComponent {
  void injectPaymentSuccess(NewPaymentSuccessActivity newPaymentSuccessActivity);
}
