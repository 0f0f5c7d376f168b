/*
 * Single-method contract for any object that hands out its DWebView.
 */
package com.briretia.paylater.widget.webview2;

import wendu.dsbridge.DWebView;

public interface WebViewProvider {
    DWebView getWebView();
}
