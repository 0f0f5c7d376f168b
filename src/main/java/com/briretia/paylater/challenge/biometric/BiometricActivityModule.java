package com.briretia.paylater.challenge.biometric;

import dagger.MembersInjector;
import security.biometric.BiometricService;

import mobileservice.AppSettings;

/**
 * Static setters that write ChallengeBiometricActivity fields.
 */
public abstract class BiometricActivityModule implements MembersInjector {
    /**
     * Writes the BiometricService into biometricService.
     */
    public static void injectEventTracker(ChallengeBiometricActivity challengeBiometricActivity,
        BiometricService biometricService) {
        challengeBiometricActivity.biometricService = biometricService;
    }

    /**
     * Writes the AppSettings into appSettings.
     */
    public static void injectUserPreferences(ChallengeBiometricActivity challengeBiometricActivity,
        AppSettings settings) {
        challengeBiometricActivity.appSettings = settings;
    }
}
