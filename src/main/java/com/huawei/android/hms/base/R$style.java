/*
 * Holds one style resource ID as a static int, and no instances can be created.
 */
package com.huawei.android.hms.base;

public final class R$style {
    public static int Base_Translucent = 2132017454;

    private R$style() {
    }
}
