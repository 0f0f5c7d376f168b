package com.briretia.paylater.challenge.captch.google;

import dagger.MembersInjector;

/**
 * Static helper class for members injection on {@link ChallengeGoogleCaptchaActivity}.
 */
public abstract class GoogleCaptchaMembersInjector implements MembersInjector {
  /**
   * Assigns the field directly with no null check; a later call overwrites the earlier value.
   */
  public static void injectReCaptchaManager(ChallengeGoogleCaptchaActivity instance, GoogleReCaptchaManager reCaptchaManager) {
    instance.reCaptchaManager = reCaptchaManager;
  }
}
