/*
 * Declares the method that injects a FlutterConfirmPaymentActivity through the component cast.
 */
package com.briretia.paylater.moudle.payment.confirm;

public interface ConfirmPaymentComponent {
  void injectConfirmPayment(FlutterConfirmPaymentActivity flutterConfirmPaymentActivity);
}
