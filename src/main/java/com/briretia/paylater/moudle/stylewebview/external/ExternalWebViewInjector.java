/*
 * Declares the single inject entry point for ExternalWebViewFragment.
 */
package com.briretia.paylater.moudle.stylewebview.external;

public interface ExternalWebViewInjector {
  void inject(ExternalWebViewFragment fragment);
}
