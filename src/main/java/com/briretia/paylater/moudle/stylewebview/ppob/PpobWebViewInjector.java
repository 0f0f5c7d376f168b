/*
 * Declares the single inject entry point for PpobWebViewFragment.
 */
package com.briretia.paylater.moudle.stylewebview.ppob;

public interface PpobWebViewInjector {
  void inject(PpobWebViewFragment fragment);
}
