/*
 * Static setters that put a DeepLinkHandler, a LoginHandler and a LoginTaskFactory into a
 * LoginNewActivity.
 */
package com.briretia.paylater.moudle.login_new;

import com.briretia.paylater.challenge.task.LoginTaskFactory;
import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;

/**
 * Each method assigns one field directly, so these fields must stay non-private.
 */
public abstract class LoginNewActivityModule implements MembersInjector {
  public static void injectDeepLinkHandler(LoginNewActivity activity, DeepLinkHandler deepLinkHandler) {
    activity.deepLinkHandler = deepLinkHandler;
  }

  /**
   * The LoginHandler is stored in the field named loginManager.
   */
  public static void injectLoginHandler(LoginNewActivity activity, LoginHandler loginRepo) {
    activity.loginManager = loginRepo;
  }

  public static void injectLoginTaskFactory(LoginNewActivity activity, LoginTaskFactory challengeTaskManager) {
    activity.loginTaskFactory = challengeTaskManager;
  }
}
