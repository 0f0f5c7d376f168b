/*
 * Empty marker interface; it declares no members and is only implemented.
 */
package com.briretia.paylater.widget.webview2;

public interface WebViewMarker {
}
