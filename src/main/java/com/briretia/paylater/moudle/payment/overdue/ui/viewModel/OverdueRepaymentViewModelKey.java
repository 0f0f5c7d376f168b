package com.briretia.paylater.moudle.payment.overdue.ui.viewModel;

/**
 * The view-model key of PaymentLoadingViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class OverdueRepaymentViewModelKey {
  private OverdueRepaymentViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
