/*
 * The type that FlutterRePaymentBaseActivity.inject casts its component to before injecting.
 */
package com.briretia.paylater.moudle.payment.confirm;

public interface RePaymentComponent {
  void injectRePayment(FlutterRePaymentActivity flutterRePaymentActivity);
}
