/*
 * Holds drawable resource IDs as public static int fields, with a private constructor so the class
 * is never instantiated.
 */
package com.briretia.payment.channel;

public final class R$drawable {
    public static int ic_web_close_default = 0x7f08027a;
    public static int ic_webview_not_net = 0x7f080287;
    public static int progress_bar_web_default = 0x7f080303;
    public static int selector_button_secondary_bg = 0x7f080328;

    private R$drawable() {
    }
}
