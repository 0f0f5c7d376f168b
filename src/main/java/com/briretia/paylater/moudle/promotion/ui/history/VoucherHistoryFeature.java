/*
 * Feature switch for voucher history; isEnabled always returns true.
 */
package com.briretia.paylater.moudle.promotion.ui.history;

public abstract class VoucherHistoryFeature {
  public static boolean isEnabled() {
    return true;
  }
}
