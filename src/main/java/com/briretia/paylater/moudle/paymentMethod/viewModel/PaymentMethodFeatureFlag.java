/*
 * A payment-method switch whose isEnabled always returns true.
 */
package com.briretia.paylater.moudle.paymentMethod.viewModel;

public abstract class PaymentMethodFeatureFlag {

   public static boolean isEnabled() {
      return true;
   }
}
