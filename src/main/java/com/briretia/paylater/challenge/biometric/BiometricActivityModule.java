/*
 * Static helpers that assign a BiometricService and an AppSettings into a
 * ChallengeBiometricActivity's fields; each call overwrites the field with whatever it is given,
 * null included.
 */
package com.briretia.paylater.challenge.biometric;

import dagger.MembersInjector;
import security.biometric.BiometricService;

import mobileservice.AppSettings;

/**
 * Abstract with only static members, so it keeps no state between calls.
 */
public abstract class BiometricActivityModule implements MembersInjector {
    /**
     * Writes the BiometricService into iBiometricService.
     */
    public static void injectBiometricService(ChallengeBiometricActivity challengeBiometricActivity,
        BiometricService biometricService) {
        challengeBiometricActivity.iBiometricService = biometricService;
    }

    /**
     * Writes the AppSettings into iMobileService.
     */
    public static void injectAppSettings(ChallengeBiometricActivity challengeBiometricActivity,
        AppSettings settings) {
        challengeBiometricActivity.iMobileService = settings;
    }
}
