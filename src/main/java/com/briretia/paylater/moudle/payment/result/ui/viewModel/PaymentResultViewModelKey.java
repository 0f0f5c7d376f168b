package com.briretia.paylater.moudle.payment.result.ui.viewModel;

/**
 * The view-model key of DefaultPaymentResultViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class PaymentResultViewModelKey {
  private PaymentResultViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
