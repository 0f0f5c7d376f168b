/*
 * Creates a new SecureRetypeViewModel on each call, forwarding the SavedStateHandle, PasswordRepo
 * and BiometricService to its constructor unchanged and in the order received.
 */
package com.briretia.paylater.moudle.passcode.module;

import androidx.lifecycle.SavedStateHandle;

import com.briretia.paylater.moudle.passcode.PasswordRepo;

import dagger.internal.Factory;

import security.biometric.BiometricService;

public abstract class SecureRetypeViewModelModule implements Factory<SecureRetypeViewModel> {
  public static SecureRetypeViewModel newInstance(SavedStateHandle savedStateHandle,
      PasswordRepo passwordRepo, BiometricService biometricService) {
    return new SecureRetypeViewModel(savedStateHandle, passwordRepo, biometricService);
  }
}
