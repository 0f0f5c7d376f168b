/*
 * The type that ComponentConfirmPaymentActivity.inject casts its component to before injecting.
 */
package com.briretia.paylater.moudle.payment.confirm;

public interface CreditCardLandingComponent {
  void injectCreditCardLanding(CreditCardLandingPageActivity creditCardLandingPageActivity);
}
