/*
 * Contract that the component object is cast to when injecting a WebViewFragment.
 */
package com.briretia.paylater.widget.webview.ui;

public interface WebViewFragmentInjector {
   void inject(WebViewFragment webViewFragment);
}
