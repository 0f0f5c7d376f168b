/*
 * Callback through which dependencies are injected into a SimpleWebViewActivity.
 */
package com.briretia.paylater.widget.webview2;

public interface ActivityInjector {
    void injectActivity(SimpleWebViewActivity simpleWebViewActivity);
}
