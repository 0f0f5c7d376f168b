package com.briretia.payment.bind.ui.viewModel;

/**
 * The view-model key of BindBankAccountViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class BindBankAccountViewModelKey {
  private BindBankAccountViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
