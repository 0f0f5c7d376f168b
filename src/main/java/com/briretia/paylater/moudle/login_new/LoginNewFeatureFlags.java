/*
 * isFeatureEnabled returns a constant true, so every caller sees the flag on.
 */
package com.briretia.paylater.moudle.login_new;

public abstract class LoginNewFeatureFlags {
    public static boolean isFeatureEnabled() {
        return true;
    }
}
