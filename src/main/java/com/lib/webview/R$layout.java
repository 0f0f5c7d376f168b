/*
 * Maps layout resource names to the integer IDs passed when inflating layouts.
 */
package com.lib.webview;

public final class R$layout {
    public static int layout_error_view = 0x7f0d019f;
    public static int layout_webview_wapper = 0x7f0d0201;

    private R$layout() {
    }
}
