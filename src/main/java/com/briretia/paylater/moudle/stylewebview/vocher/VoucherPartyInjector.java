/*
 * Declares the single inject entry point for VoucherPartyFragment.
 */
package com.briretia.paylater.moudle.stylewebview.vocher;

public interface VoucherPartyInjector {
  void inject(VoucherPartyFragment fragment);
}
