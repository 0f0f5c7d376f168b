package com.briretia.biometrics.challenge;

/**
 * HiltChallengeLivenessActivity.inject() casts its generated component to this type.
 */
public interface ChallengeLivenessComponent {
  /**
   * Injects the injected fields in the given injectee.
   */
  void inject(ChallengeLivenessActivity challengeLivenessActivity);
}
