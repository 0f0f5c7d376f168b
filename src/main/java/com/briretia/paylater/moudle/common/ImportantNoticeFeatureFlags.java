/*
 * Static switch whose isEnabled check returns true unconditionally.
 */
package com.briretia.paylater.moudle.common;

public abstract class ImportantNoticeFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
