package com.briretia.paylater.challenge.passcode;

/** Activity Injector for {@link ChallengePasscodeBottomSheetActivity}. */
public interface PasscodeActivityInjector {
  /**
   * Injects the dependencies declared on {@link ChallengePasscodeBottomSheetActivity} for this
   * component.
   */
  void injectActivity(ChallengePasscodeBottomSheetActivity activity);
}
