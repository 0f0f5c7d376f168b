/*
 * Contract that the component object is cast to when injecting a CommonWebViewDialogActivity.
 */
package com.briretia.paylater.widget.webview;

public interface CommonWebViewDialogActivityInjector {
   void inject(CommonWebViewDialogActivity commonWebViewDialogActivity);
}
