/*
 * Holds integer resource IDs for three gray colors as static, non-final fields, and the private
 * constructor prevents any instance.
 */
package com.huawei.android.hms.base;

public final class R$color {
    public static int emui_color_gray_1 = 2131099828;
    public static int emui_color_gray_10 = 2131099829;
    public static int emui_color_gray_7 = 2131099830;

    private R$color() {
    }
}
