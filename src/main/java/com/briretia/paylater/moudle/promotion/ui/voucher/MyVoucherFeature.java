/*
 * Feature switch for the voucher screen; isEnabled always returns true.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher;

public abstract class MyVoucherFeature {
  public static boolean isEnabled() {
    return true;
  }
}
