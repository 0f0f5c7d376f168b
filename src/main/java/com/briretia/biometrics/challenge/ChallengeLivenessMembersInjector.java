package com.briretia.biometrics.challenge;

import dagger.MembersInjector;

import com.briretia.biometrics.BaseLivenessActivity;
import com.briretia.liveness.LivenessServiceImpl;


public abstract class ChallengeLivenessMembersInjector implements MembersInjector {
  /**
   * Plain field write of BaseLivenessActivity's @Inject field. A null argument is stored as is.
   */
  public static void injectILivenessService(BaseLivenessActivity instance,
      LivenessServiceImpl iLivenessService) {
    instance.iLivenessService = iLivenessService;
  }
}
