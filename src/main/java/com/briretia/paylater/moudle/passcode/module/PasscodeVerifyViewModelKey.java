package com.briretia.paylater.moudle.passcode.module;

/**
 * The view-model key of SecureRetypeViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class PasscodeVerifyViewModelKey {
  private PasscodeVerifyViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
