package com.briretia.paylater.challenge.otp;

import dagger.MembersInjector;

import mobileservice.AppSettings;

/**
 * Static helper class for members injection on {@link ChallengeOTPViewModel}.
 */
public abstract class OtpViewModelMembersInjector implements MembersInjector {
  /**
   * Sets appSettings after construction, so it is not yet set inside the constructor.
   */
  public static void injectDependency(ChallengeOTPViewModel instance, AppSettings dependency) {
    instance.iMobileService = dependency;
  }
}
