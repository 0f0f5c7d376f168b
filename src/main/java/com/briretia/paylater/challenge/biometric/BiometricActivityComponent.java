/*
 * Injection entry point that the biometric base activity calls on its generated component.
 */
package com.briretia.paylater.challenge.biometric;

public interface BiometricActivityComponent {
    void injectActivity(ChallengeBiometricActivity activity);
}
