package com.briretia.paylater.challenge.otp;

/** Activity Injector for {@link ChallengeOTPActivity}. */
public interface OtpActivityInjector {
  /** Injects the dependencies declared on {@link ChallengeOTPActivity} for this component. */
  void injectActivity(ChallengeOTPActivity activity);
}
