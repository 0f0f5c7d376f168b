/*
 * isBiometricEnabled returns true unconditionally, so biometric challenges always report as
 * enabled.
 */
package com.briretia.paylater.challenge.biometric;

public abstract class BiometricFeatureFlag {

    public static boolean isBiometricEnabled() {
        return true;
    }
}
