package com.briretia.paylater.moudle.main.ui.viewModel;

/**
 * The view-model key of BillsViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class SavingManagementViewModelKey {
  private SavingManagementViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
