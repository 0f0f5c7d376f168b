/*
 * Storage check that compares the free bytes in the application's files directory against a fixed
 * threshold.
 */
package com.briretia.paylater.work;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class FreeStorageCondition implements StorageCondition {

    @Override
    public String getWarningMessage() {
        return "Not enough storage space";
    }

    @Override
    public boolean hasEnoughSpace() {
        Context context = Utils.getApp().getApplicationContext();
        long freeSpace = context.getFilesDir().getFreeSpace();
        // 15 * 1024 * 1024 is 15,728,640 bytes; exactly that amount still fails because the test
        // is strict.
        return freeSpace > + 15 * 1024 * 1024; // 至少需要15M空余空间
    }
}
