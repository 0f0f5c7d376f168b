/*
 * Feature switch for the guide; isEnabled() always returns true.
 */
package com.briretia.paylater.moudle.guide;

public abstract class GuideFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
