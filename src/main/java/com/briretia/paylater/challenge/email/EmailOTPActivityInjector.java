package com.briretia.paylater.challenge.email;

/** Activity Injector for {@link ChallengeEmailOTPActivity}. */
public interface EmailOTPActivityInjector {
  /** Injects the dependencies declared on {@link ChallengeEmailOTPActivity} for this component. */
  void injectActivity(ChallengeEmailOTPActivity activity);
}
