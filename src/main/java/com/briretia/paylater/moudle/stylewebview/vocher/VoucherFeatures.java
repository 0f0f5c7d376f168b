/*
 * isEnabled takes no input and returns true every time.
 */
package com.briretia.paylater.moudle.stylewebview.vocher;

public abstract class VoucherFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
