package com.briretia.paylater.moudle.passcode;

import com.briretia.commonbiz.user.UserRepo;

import ld.b_2;

public abstract class PasscodeUserRepoInjector implements b_2 {
  /**
   * Assigns the repository directly to the view model's userRepo field.
   */
  public static void setUserRepo(BasePasscodeViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
