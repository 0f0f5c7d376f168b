package com.briretia.payment.v1.bind.ui.viewModel;

/**
 * The view-model key of BindCardViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class SelectFpxSchemesViewModelKey {
  private SelectFpxSchemesViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
