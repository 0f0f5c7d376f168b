/*
 * Writes a UserRepo into BasePasscodeViewModel's non-private userRepo field; it does not create
 * the view model.
 */
package com.briretia.paylater.moudle.passcode;

import dagger.MembersInjector;

import com.briretia.commonbiz.user.UserRepo;


public abstract class PasscodeUserRepoInjector implements MembersInjector {
  public static void injectUserRepo(BasePasscodeViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
