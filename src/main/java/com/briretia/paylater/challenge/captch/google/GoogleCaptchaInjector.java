package com.briretia.paylater.challenge.captch.google;

/** Activity Injector for {@link ChallengeGoogleCaptchaActivity}. */
public interface GoogleCaptchaInjector {
  /**
   * Injects the dependencies declared on {@link ChallengeGoogleCaptchaActivity} for this component.
   */
  void injectActivity(ChallengeGoogleCaptchaActivity activity);
}
