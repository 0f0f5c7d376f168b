package com.briretia.paylater.challenge.otp;

import dagger.internal.Factory;
import androidx.lifecycle.M_2;

import com.briretia.commonbiz.user.UserRepo;
import com.briretia.paylater.challenge.ChallengeRepo;

public abstract class OtpViewModelFactory implements Factory {

  /**
   * Returns a new ChallengeOTPViewModel on every call; nothing is cached here.
   */
  public static ChallengeOTPViewModel createViewModel(ChallengeRepo repo, UserRepo userRepo,
      M_2 state) {
    return new ChallengeOTPViewModel(repo, userRepo, state);
  }
}
