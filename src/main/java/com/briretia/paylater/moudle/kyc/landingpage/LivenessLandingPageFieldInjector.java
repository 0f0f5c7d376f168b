/*
 * Static setter that a component calls during injection to store a LivenessRepo in the fragment's
 * livenessRepo field, overwriting any previous value.
 */
package com.briretia.paylater.moudle.kyc.landingpage;

import dagger.MembersInjector;

import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo;


public abstract class LivenessLandingPageFieldInjector
    implements MembersInjector {
  public static void injectLivenessRepo(LivenessLandingPageOfflineFragment instance,
      LivenessRepo livenessRepo) {
    instance.livenessRepo = livenessRepo;
  }
}
