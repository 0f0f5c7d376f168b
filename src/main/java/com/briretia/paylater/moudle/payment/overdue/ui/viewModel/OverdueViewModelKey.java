package com.briretia.paylater.moudle.payment.overdue.ui.viewModel;

/**
 * The view-model key of OverduePaymentViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class OverdueViewModelKey {
  private OverdueViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
