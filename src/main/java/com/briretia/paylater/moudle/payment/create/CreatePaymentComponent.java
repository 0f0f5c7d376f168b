/*
 * Declares the method that ComponentCreatePaymentActivity.inject calls on its cast component.
 */
package com.briretia.paylater.moudle.payment.create;

public interface CreatePaymentComponent {
  void injectCreatePayment(CreatePaymentActivity createPaymentActivity);
}
