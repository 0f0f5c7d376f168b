/*
 * Maps view ID names to the integers used to find views in inflated layouts.
 */
package com.lib.webview;

public final class R$id {
    /**
     * These fields are not final, so they are not compile-time constants and cannot be used as
     * switch case labels.
     */
    public static int bt_retry = 0x7f0a0123;
    public static int fl_web_container = 0x7f0a0303;
    public static int ivError = 0x7f0a040f;
    public static int progress_bar = 0x7f0a0645;
    public static int root_view = 0x7f0a06d3;
    public static int tvContent = 0x7f0a085d;
    public static int tvTitle = 0x7f0a08ad;

    private R$id() {
    }
}
