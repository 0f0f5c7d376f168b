/*
 * Static helpers that write dependencies straight into BiometricsEnableActivity fields:
 * injectViewModelFactory sets iBiometricService and injectNavigator sets iMobileService, so both
 * fields must be visible within the package.
 */
package com.briretia.paylater.moudle.biometrics;

import dagger.MembersInjector;

import mobileservice.AppSettings;


import security.biometric.BiometricService;

public abstract class BiometricsEnableMembersInjector implements MembersInjector {
  public static void injectViewModelFactory(BiometricsEnableActivity instance,
      BiometricService iBiometricService) {
    instance.iBiometricService = iBiometricService;
  }

  public static void injectNavigator(BiometricsEnableActivity instance, AppSettings iMobileService) {
    instance.iMobileService = iMobileService;
  }
}
