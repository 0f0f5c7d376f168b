/*
 * Empty interface that declares no members, so it can be used only as a type.
 */
package com.briretia.paylater.widget.webview;

public interface WebViewDialogMarker {
}
