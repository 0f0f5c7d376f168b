package com.briretia.paylater.challenge.identity;

/** Activity Injector for {@link ChallengeIdentityActivity}. */
public interface IdentityActivityInjector {
  /**
   * Injects the dependencies declared on {@link ChallengeIdentityActivity} for this component.
   */
  void injectActivity(ChallengeIdentityActivity activity);
}
