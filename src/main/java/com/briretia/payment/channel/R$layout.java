/*
 * Holds layout resource IDs as static int fields; never instantiated.
 */
package com.briretia.payment.channel;

public final class R$layout {
    public static int layout_webview_activity = 0x7f0d01fe;
    public static int layout_webview_fragment = 0x7f0d0200;

    private R$layout() {
    }
}
