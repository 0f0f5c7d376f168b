/*
 * Injection entry point that the bottom-sheet base activity calls on its generated component.
 */
package com.briretia.paylater.challenge.biometric;

public interface BiometricBottomSheetComponent {
    void injectActivity(ChallengeBiometricBottomSheetActivity activity);
}
