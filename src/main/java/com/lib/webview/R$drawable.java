/*
 * Maps drawable resource names to the integer IDs passed to Android drawable lookups.
 */
package com.lib.webview;

public final class R$drawable {
    public static int ripple_btn_secondary = 0x7f08031c;
    public static int ripple_button_secondary = 0x7f08031d;
    public static int selector_button_secondary_bg = 0x7f080328;
    public static int shape_button_secondary_disable = 0x7f080346;
    public static int webview_progress_bar = 0x7f080485;

    /**
     * Private constructor blocks instantiation.
     */
    private R$drawable() {
    }
}
