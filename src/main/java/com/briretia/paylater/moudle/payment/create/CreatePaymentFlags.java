/*
 * A flag whose isEnabled always returns true, so it is never off.
 */
package com.briretia.paylater.moudle.payment.create;

public abstract class CreatePaymentFlags {

   public static boolean isEnabled() {
      return true;
   }
}
