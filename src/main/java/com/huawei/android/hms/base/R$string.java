/*
 * Holds integer resource IDs for six strings as static fields that are not final, so other code
 * can read or reassign them, and the private constructor blocks instantiation.
 */
package com.huawei.android.hms.base;

public final class R$string {
    public static int hms_apk_not_installed_hints = 2131952985;
    public static int hms_bindfaildlg_message = 2131952986;
    public static int hms_bindfaildlg_title = 2131952987;
    public static int hms_confirm = 2131952988;
    public static int hms_is_spoof = 2131952989;
    public static int hms_spoof_hints = 2131952990;

    private R$string() {
    }
}
