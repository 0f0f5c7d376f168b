/*
 * Static setters for members injection that write a ForgotTaskFactory and a UserRepo directly into
 * a ChallengePasscodeBottomSheetActivity's fields.
 */
package com.briretia.paylater.challenge.passcode;

import com.briretia.commonbiz.user.UserRepo;
import com.briretia.paylater.challenge.task.ForgotTaskFactory;

import dagger.MembersInjector;

/**
 * Static helper class for members injection on {@link ChallengePasscodeBottomSheetActivity}.
 */
public abstract class PasscodeMembersInjector implements MembersInjector {
  /**
   * The taskHandler argument is stored in the forgotTaskFactory field; nothing is checked, so a
   * null is stored as given.
   */
  public static void injectTaskHandler(ChallengePasscodeBottomSheetActivity instance, ForgotTaskFactory taskHandler) {
    instance.forgotTaskFactory = taskHandler;
  }

  public static void injectUserRepo(ChallengePasscodeBottomSheetActivity instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
