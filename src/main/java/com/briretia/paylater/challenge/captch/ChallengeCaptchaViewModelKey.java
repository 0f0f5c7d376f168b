package com.briretia.paylater.challenge.captch;

/**
 * The view-model key of ChallengeCaptchaViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class ChallengeCaptchaViewModelKey {
  private ChallengeCaptchaViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
