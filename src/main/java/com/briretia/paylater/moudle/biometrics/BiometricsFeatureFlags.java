/*
 * Static switch whose isEnabled check returns true unconditionally.
 */
package com.briretia.paylater.moudle.biometrics;

public abstract class BiometricsFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
