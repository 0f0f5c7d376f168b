/*
 * Feature gate for KYC liveness; the check here always returns true.
 */
package com.briretia.liveness.kyc;

public abstract class KycLivenessFeature {
  public static boolean isFeatureEnabled() {
    return true;
  }
}
