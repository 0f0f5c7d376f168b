/*
 * Returns a new CreateSecurePasscodeViewModel from its no-argument constructor on each call, never
 * a shared instance.
 */
package com.briretia.paylater.moudle.passcode.module;

import dagger.internal.Factory;

public abstract class ChallengeProviderModule implements Factory<CreateSecurePasscodeViewModel> {
  public static CreateSecurePasscodeViewModel provideChallengeProvider() {
    return new CreateSecurePasscodeViewModel();
  }
}
