/*
 * Holds the integer ID of the one style resource, so the style can be applied by ID.
 */
package com.lib.webview;

public final class R$style {
    public static int ButtonSecondary = 0x7f140133;

    private R$style() {
    }
}
