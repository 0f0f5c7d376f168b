/*
 * Constant switch whose isEnabled() returns true unconditionally.
 */
package com.briretia.paylater.moudle.kyc.myinfo;

public abstract class MyInfoFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
