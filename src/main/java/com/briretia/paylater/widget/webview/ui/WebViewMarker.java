/*
 * Empty abstract class with no members, usable only as a type or supertype.
 */
package com.briretia.paylater.widget.webview.ui;

public abstract class WebViewMarker {
}
