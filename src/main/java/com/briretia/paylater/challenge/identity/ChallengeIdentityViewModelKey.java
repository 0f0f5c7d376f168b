package com.briretia.paylater.challenge.identity;

/**
 * The view-model key of ChallengeIdentityViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class ChallengeIdentityViewModelKey {
  private ChallengeIdentityViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
