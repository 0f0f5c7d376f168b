/*
 * Static helpers that assign a BiometricService and an AppSettings into a
 * ChallengeBiometricBottomSheetActivity's fields, in the same way as the full-screen biometric
 * module does for its activity.
 */
package com.briretia.paylater.challenge.biometric;

import dagger.MembersInjector;
import security.biometric.BiometricService;

import mobileservice.AppSettings;

/**
 * Keeps no state; both methods are plain assignments with no null checks, so a later call replaces
 * the earlier value.
 */
public abstract class BiometricBottomSheetModule implements MembersInjector {
    /**
     * Writes the BiometricService into iBiometricService.
     */
    public static void injectBiometricService(ChallengeBiometricBottomSheetActivity challengeBiometricBottomSheetActivity,
        BiometricService biometricService) {
        challengeBiometricBottomSheetActivity.iBiometricService = biometricService;
    }

    /**
     * Writes the AppSettings into iMobileService.
     */
    public static void injectAppSettings(ChallengeBiometricBottomSheetActivity challengeBiometricBottomSheetActivity,
        AppSettings settings) {
        challengeBiometricBottomSheetActivity.iMobileService = settings;
    }
}
