/*
 * Declares the single inject entry point for GiftCardFragment.
 */
package com.briretia.paylater.moudle.stylewebview.giftCard;

public interface GiftCardInjector {
  void inject(GiftCardFragment fragment);
}
