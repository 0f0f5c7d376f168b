package com.briretia.payment.bind.ui.viewModel;

/**
 * The view-model key of BindCardViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class BindBankCardViewModelKey {
  private BindBankCardViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
