/*
 * Holds one view ID as a static, non-final int, and no instances can be created.
 */
package com.huawei.android.hms.base;

public final class R$id {
    public static int enable_service_text = 2131362452;

    private R$id() {
    }
}
