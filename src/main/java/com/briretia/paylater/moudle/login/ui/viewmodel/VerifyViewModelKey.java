package com.briretia.paylater.moudle.login.ui.viewmodel;

/**
 * The view-model key of VerifyViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class VerifyViewModelKey {
  private VerifyViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
