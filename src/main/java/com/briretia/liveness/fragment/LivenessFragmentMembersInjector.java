package com.briretia.liveness.fragment;

import com.briretia.paylater.moudle.kyc.liveness.LivenessService;

import ld.b_2;

public abstract class LivenessFragmentMembersInjector implements b_2 {
  /**
   * Plain field write, so iLivenessService must not be private in LivenessFragment. A null
   * argument is stored as is.
   */
  public static void injectILivenessService(LivenessFragment instance,
      LivenessService iLivenessService) {
    instance.iLivenessService = iLivenessService;
  }
}
