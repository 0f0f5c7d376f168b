/*
 * Sets a LivenessFragment's liveness service by plain field assignment, so that field must be
 * reachable from this class.
 */
package com.briretia.liveness.fragment;

import dagger.MembersInjector;

import com.briretia.paylater.moudle.kyc.liveness.LivenessService;


public abstract class LivenessFragmentMembersInjector implements MembersInjector {
  public static void injectILivenessService(LivenessFragment instance,
      LivenessService iLivenessService) {
    instance.iLivenessService = iLivenessService;
  }
}
