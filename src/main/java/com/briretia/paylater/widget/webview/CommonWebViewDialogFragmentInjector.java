/*
 * Contract that the component object is cast to when injecting a CommonWebViewDialogFragment.
 */
package com.briretia.paylater.widget.webview;

public interface CommonWebViewDialogFragmentInjector {
   void inject(CommonWebViewDialogFragment commonWebViewDialogFragment);
}
