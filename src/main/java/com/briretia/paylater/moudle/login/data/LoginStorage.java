/*
 * Opens the MMKV store named moudle_login each time an instance is created and holds four key name
 * constants for that store.
 */
package com.briretia.paylater.moudle.login.data;

import app.storage3.MmkvManager;

import com.tencent.mmkv.MMKV;

public final class LoginStorage {
    private final MMKV mmkvStore = MmkvManager.Companion.getInstance().openMmkv("moudle_login");
    private final String lastSendVerifyTimeKey = "LAST_SEND_VERIFY_TIME";
    private final String loginKey = "Login";

    private final String pwdKey = "Pwd";

    private final String challengeKey = "Challenge";
}
