/*
 * Contract that the component object is cast to when injecting a WebViewActivity.
 */
package com.briretia.paylater.widget.webview.ui;

public interface WebViewActivityInjector {
   void inject(WebViewActivity webViewActivity);
}
