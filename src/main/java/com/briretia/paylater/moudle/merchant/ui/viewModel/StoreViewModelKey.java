package com.briretia.paylater.moudle.merchant.ui.viewModel;

/**
 * The view-model key of VisitHistoryViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class StoreViewModelKey {
  private StoreViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
