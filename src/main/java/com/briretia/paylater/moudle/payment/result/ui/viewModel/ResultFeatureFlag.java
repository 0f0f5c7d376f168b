/*
 * A result feature switch whose isEnabled always returns true.
 */
package com.briretia.paylater.moudle.payment.result.ui.viewModel;

public abstract class ResultFeatureFlag {

   public static boolean isEnabled() {
      return true;
   }
}
