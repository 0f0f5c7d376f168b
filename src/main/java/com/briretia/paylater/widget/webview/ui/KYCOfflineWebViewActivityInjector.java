/*
 * Contract that the component object is cast to when injecting a KYCOfflineWebViewActivity.
 */
package com.briretia.paylater.widget.webview.ui;

public interface KYCOfflineWebViewActivityInjector {
   void inject(KYCOfflineWebViewActivity kycOfflineWebViewActivity);
}
