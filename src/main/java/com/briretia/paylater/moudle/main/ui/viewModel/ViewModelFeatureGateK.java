/*
 * isEnabled returns true on every call and reads no state.
 */
package com.briretia.paylater.moudle.main.ui.viewModel;

public abstract class ViewModelFeatureGateK {
  public static boolean isEnabled() {
    return true;
  }
}
