/*
 * Builds a SecureChallengeViewModel from a SavedStateHandle and a PasswordRepo, passing both to
 * its constructor in that order; each call creates a new instance.
 */
package com.briretia.paylater.moudle.passcode.module;

import androidx.lifecycle.SavedStateHandle;

import com.briretia.paylater.moudle.passcode.PasswordRepo;

import dagger.internal.Factory;

public abstract class SecureChallengeViewModelModule implements Factory<SecureChallengeViewModel> {
  public static SecureChallengeViewModel newInstance(SavedStateHandle savedStateHandle,
      PasswordRepo passwordRepo) {
    return new SecureChallengeViewModel(savedStateHandle, passwordRepo);
  }
}
