/*
 * Constant readiness check: the static method returns true on every call.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm;

public abstract class NewOcrVmReadyFlag {
    public static boolean isEnabled() {
        return true;
    }
}
