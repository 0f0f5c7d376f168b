/*
 * Contract the generated component implements to inject BiometricsEnableActivity members.
 */
package com.briretia.paylater.moudle.biometrics;

public interface BiometricsEnableInjector {
  void injectBiometricsEnable(BiometricsEnableActivity biometricsEnableActivity);
}
