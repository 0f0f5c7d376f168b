/*
 * Three static setters assign injected values straight onto a CommonSettingsActivity: a
 * DeepLinkHandler to deepLinkHandler, a FlutterRouter to flutterPageRouter and a BiometricService
 * to iBiometricService. Each writes its argument as given, replacing any earlier value.
 */
package com.briretia.paylater.moudle.main.ui.settings;

import dagger.MembersInjector;

import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.commonbiz.flutter.FlutterRouter;


import security.biometric.BiometricService;

public abstract class CommonSettingsActivityMembersInjector implements MembersInjector {
  public static void injectDeepLinkHandler(CommonSettingsActivity instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectFlutterHelper(CommonSettingsActivity instance,
      FlutterRouter flutterHelper) {
    instance.flutterPageRouter = flutterHelper;
  }

  public static void injectCommonHelper(CommonSettingsActivity instance,
      BiometricService commonHelper) {
    instance.iBiometricService = commonHelper;
  }
}
