/*
 * Holds one layout resource ID as a static int, and the private constructor blocks instances.
 */
package com.huawei.android.hms.base;

public final class R$layout {
    public static int activity_endisable_service = 2131558479;

    private R$layout() {
    }
}
