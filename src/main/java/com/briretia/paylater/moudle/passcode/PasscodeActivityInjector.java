package com.briretia.paylater.moudle.passcode;

/**
 * The generated component implements this, and PasscodeActivityBase.inject hands it the
 * PasscodeNewActivity.
 */
public interface PasscodeActivityInjector {
  void injectPasscodeActivity(PasscodeNewActivity passcodeNewActivity);
}
