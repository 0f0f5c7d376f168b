package com.briretia.paylater.challenge.email;

/**
 * The view-model key of ChallengeEmailViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class ChallengeEmailViewModelKey {
  private ChallengeEmailViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
