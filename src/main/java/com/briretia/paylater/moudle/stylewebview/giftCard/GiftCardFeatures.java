/*
 * isEnabled takes no input and returns true every time.
 */
package com.briretia.paylater.moudle.stylewebview.giftCard;

public abstract class GiftCardFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
