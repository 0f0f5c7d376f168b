/*
 * isEnabled returns true on every call and reads no state.
 */
package com.briretia.paylater.moudle.main.ui.settings;

public abstract class SettingsFeatureToggle {
  public static boolean isEnabled() {
    return true;
  }
}
