package com.briretia.paylater.moudle.passcode.module;

/**
 * The view-model key of PasscodeModuleViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class PasscodeViewModelKey {
  private PasscodeViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
