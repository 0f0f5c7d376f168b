package com.briretia.paylater.moudle.login.ui;

import dagger.MembersInjector;

import security.biometric.BiometricService;

/**
 * Assigns OTPVerifyActivity's field directly, so it must stay non-private.
 */
public abstract class OTPVerifyActivityModule implements MembersInjector {
  public static void injectIBiometricService(OTPVerifyActivity activity, BiometricService biometricService) {
    activity.iBiometricService = biometricService;
  }
}
