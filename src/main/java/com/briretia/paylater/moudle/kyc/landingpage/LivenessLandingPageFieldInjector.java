package com.briretia.paylater.moudle.kyc.landingpage;

import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo;

import ld.b_2;

/**
 * Writes the LivenessRepo directly into the fragment's livenessRepo field.
 */
public abstract class LivenessLandingPageFieldInjector
    implements b_2 {
  public static void injectLivenessRepo(LivenessLandingPageOfflineFragment instance,
      LivenessRepo livenessRepo) {
    instance.livenessRepo = livenessRepo;
  }
}
