/*
 * Feature switch for favorites whose isEnabled() always returns true.
 */
package com.briretia.paylater.moudle.favorites;

public abstract class FavoriteFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
