package com.briretia.paylater.moudle.main.ui.viewModel;

/**
 * The view-model key of MeViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class MeViewModelKey {
  private MeViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
