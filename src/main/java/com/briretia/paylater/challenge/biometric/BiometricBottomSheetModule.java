package com.briretia.paylater.challenge.biometric;

import dagger.MembersInjector;
import security.biometric.BiometricService;

import mobileservice.AppSettings;

/**
 * Static setters for ChallengeBiometricBottomSheetActivity fields, each overwriting the current
 * value.
 */
public abstract class BiometricBottomSheetModule implements MembersInjector {
    /**
     * Writes the BiometricService into biometricService.
     */
    public static void injectEventTracker(ChallengeBiometricBottomSheetActivity challengeBiometricBottomSheetActivity,
        BiometricService biometricService) {
        challengeBiometricBottomSheetActivity.biometricService = biometricService;
    }

    /**
     * Writes the AppSettings into appSettings.
     */
    public static void injectUserPreferences(ChallengeBiometricBottomSheetActivity challengeBiometricBottomSheetActivity,
        AppSettings settings) {
        challengeBiometricBottomSheetActivity.appSettings = settings;
    }
}
