/*
 * Static switch whose isEnabled check returns true unconditionally.
 */
package com.briretia.paylater.moudle.address.ui;

public abstract class AddressFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
