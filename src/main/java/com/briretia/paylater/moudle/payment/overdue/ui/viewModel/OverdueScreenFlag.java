/*
 * A screen switch whose isEnabled always returns true, with no other state.
 */
package com.briretia.paylater.moudle.payment.overdue.ui.viewModel;

public abstract class OverdueScreenFlag {

   public static boolean isEnabled() {
      return true;
   }
}
