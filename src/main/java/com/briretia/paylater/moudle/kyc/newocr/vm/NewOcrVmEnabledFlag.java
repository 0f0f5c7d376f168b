/*
 * Static check that always returns true, so every caller sees this switch as enabled.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm;

public abstract class NewOcrVmEnabledFlag {
    public static boolean isEnabled() {
        return true;
    }
}
