package com.briretia.paylater.challenge.otp;

/**
 * The view-model key of ChallengeOTPViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class ChallengeOtpViewModelKey {
  private ChallengeOtpViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
