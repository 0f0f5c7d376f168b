/*
 * Declares the single call through which a component injects an OAuthWebViewActivity.
 */
package com.briretia.paylater.jolibox;

public interface WebViewActivityInjector {

    void injectWebViewActivity(OAuthWebViewActivity activity);
}
