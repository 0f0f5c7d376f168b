package com.briretia.paylater.moudle.biometrics;

import dagger.MembersInjector;

import T1.a_2;


import security.biometric.e_2;

public abstract class BiometricsEnableMembersInjector implements MembersInjector {
  /**
   * Despite its name this sets iBiometricService; injectNavigator below likewise sets
   * iMobileService.
   */
  public static void injectViewModelFactory(BiometricsEnableActivity instance,
      e_2 iBiometricService) {
    instance.iBiometricService = iBiometricService;
  }

  public static void injectNavigator(BiometricsEnableActivity instance, a_2 iMobileService) {
    instance.iMobileService = iMobileService;
  }
}
