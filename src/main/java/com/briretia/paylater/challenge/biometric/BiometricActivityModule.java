package com.briretia.paylater.challenge.biometric;

import security.biometric.BiometricService;

import settings.AppSettings;

import ld.b_2;

/**
 * Static setters that write ChallengeBiometricActivity fields.
 */
public abstract class BiometricActivityModule implements b_2 {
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
