/*
 * A switch whose isEnabled always returns true, so callers never see it off.
 */
package com.briretia.paylater.moudle.payment.confirm;

public abstract class ConfirmPaymentFlags {

   public static boolean isEnabled() {
      return true;
   }
}
