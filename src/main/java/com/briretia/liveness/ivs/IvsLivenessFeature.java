/*
 * Feature gate for IVS liveness; in this code it always reports enabled.
 */
package com.briretia.liveness.ivs;

public abstract class IvsLivenessFeature {
  public static boolean isFeatureEnabled() {
    return true;
  }
}
