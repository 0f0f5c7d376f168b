/*
 * Static helper whose createViewModel builds a new ChallengeOTPViewModel from the ChallengeRepo,
 * UserRepo and SavedStateHandle on every call.
 */
package com.briretia.paylater.challenge.otp;

import dagger.internal.Factory;
import androidx.lifecycle.SavedStateHandle;

import com.briretia.commonbiz.user.UserRepo;
import com.briretia.paylater.challenge.ChallengeRepo;

public abstract class OtpViewModelFactory implements Factory {

  public static ChallengeOTPViewModel createViewModel(ChallengeRepo repo, UserRepo userRepo,
      SavedStateHandle state) {
    return new ChallengeOTPViewModel(repo, userRepo, state);
  }
}
