/*
 * Feature switch for KYC; isEnabled() always returns true.
 */
package com.briretia.paylater.moudle.kyc;

public abstract class KycFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
