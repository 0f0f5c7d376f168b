/*
 * Static setters used for members injection on ChallengeOTPActivity, each writing one argument
 * straight into the matching field with no null check.
 */
package com.briretia.paylater.challenge.otp;

import com.briretia.commonbiz.user.UserRepo;
import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.moudle.login_new.LoginHandler;

import dagger.MembersInjector;

/**
 * Static helper class for members injection on {@link
 * ChallengeOTPActivity}.
 */
public abstract class OtpActivityMembersInjector implements MembersInjector {
  public static void injectUserRepo(ChallengeOTPActivity instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  /**
   * The loginHelper parameter is stored in the loginHandler field.
   */
  public static void injectLoginHandler(ChallengeOTPActivity instance, LoginHandler loginHelper) {
    instance.loginHandler = loginHelper;
  }

  public static void injectDeepLinkHandler(ChallengeOTPActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
