package com.briretia.paylater.moudle.guide;

import com.briretia.paylater.challenge.task.LoginTaskFactory;
import com.briretia.paylater.moudle.login_new.LoginHandler;

import security.biometric.BiometricService;

import appdata.AppSettings;
import appdata.ContractPageData;

import ld.b_2;

/**
 * Static setters for NewHomeGuideActivity fields. Parameter names differ from the fields they
 * write, so check each target.
 */
public abstract class NewHomeGuideFieldInjector
    implements b_2 {
  public static void injectGuideHelper(NewHomeGuideActivity instance,
      BiometricService guideHelper) {
    // Stores the BiometricService in biometricService.
    instance.biometricService = guideHelper;
  }

  public static void injectGuideConfig(NewHomeGuideActivity instance,
      AppSettings guideConfig) {
    // Stores the AppSettings in mobileService.
    instance.mobileService = guideConfig;
  }

  public static void injectLoginManager(NewHomeGuideActivity instance, LoginHandler loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectChallengeTaskManager(NewHomeGuideActivity instance,
      LoginTaskFactory challengeTaskManager) {
    // Stores the LoginTaskFactory in loginTaskFactory.
    instance.loginTaskFactory = challengeTaskManager;
  }

  public static void injectGuideSessionStore(NewHomeGuideActivity instance,
      ContractPageData guideSessionStore) {
    // Stores the ContractPageData in remoteConfigService.
    instance.remoteConfigService = guideSessionStore;
  }
}
