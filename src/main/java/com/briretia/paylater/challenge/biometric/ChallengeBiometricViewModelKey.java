package com.briretia.paylater.challenge.biometric;

/**
 * The view-model key of ChallengeBiometricsViewModel: its entry in the activity component's key map, which tells Hilt's
 * view-model factory that the class is created by the component.
 */
public final class ChallengeBiometricViewModelKey {
  private ChallengeBiometricViewModelKey() {
  }

  public static boolean provide() {
    return true;
  }
}
