/*
 * Static setters that a component calls to store each dependency into a NewHomeGuideActivity
 * field. Several parameter names differ from the fields they set, so the assignments are the
 * reliable mapping. Each setter overwrites the field without checking for null.
 */
package com.briretia.paylater.moudle.guide;

import dagger.MembersInjector;

import com.briretia.paylater.challenge.task.LoginTaskFactory;
import com.briretia.paylater.moudle.login_new.LoginHandler;

import security.biometric.BiometricService;

import mobileservice.AppSettings;
import services.ContractPageData;


/**
 * Holds only static methods. It implements the raw MembersInjector type, and being abstract it
 * cannot be instantiated.
 */
public abstract class NewHomeGuideFieldInjector
    implements MembersInjector {
  public static void injectGuideHelper(NewHomeGuideActivity instance,
      BiometricService guideHelper) {
    // Stores the BiometricService in iBiometricService.
    instance.iBiometricService = guideHelper;
  }

  public static void injectGuideConfig(NewHomeGuideActivity instance,
      AppSettings guideConfig) {
    // Stores the AppSettings in iMobileService.
    instance.iMobileService = guideConfig;
  }

  public static void injectLoginManager(NewHomeGuideActivity instance, LoginHandler loginManager) {
    // Stores the LoginHandler in loginManager.
    instance.loginManager = loginManager;
  }

  public static void injectChallengeTaskManager(NewHomeGuideActivity instance,
      LoginTaskFactory challengeTaskManager) {
    // The LoginTaskFactory goes into loginTaskFactory, despite the parameter name.
    instance.loginTaskFactory = challengeTaskManager;
  }

  public static void injectGuideSessionStore(NewHomeGuideActivity instance,
      ContractPageData guideSessionStore) {
    // The ContractPageData is stored in remoteConfigService.
    instance.remoteConfigService = guideSessionStore;
  }
}
