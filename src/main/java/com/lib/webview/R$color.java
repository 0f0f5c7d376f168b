/*
 * Maps color resource names to the integer IDs that Android APIs take when looking up colors.
 */
package com.lib.webview;

public final class R$color {
    public static int bg_grey = 0x7f060030;
    public static int black = 0x7f060036;
    public static int purple_200 = 0x7f0603a0;
    public static int purple_500 = 0x7f0603a1;
    public static int purple_700 = 0x7f0603a2;
    public static int selector_button_secondary_text_color = 0x7f0603b0;
    public static int teal_200 = 0x7f06040a;
    public static int teal_700 = 0x7f06040b;
    public static int white = 0x7f06043f;

    /**
     * Private so the class is never instantiated and its fields are only read statically.
     */
    private R$color() {
    }
}
