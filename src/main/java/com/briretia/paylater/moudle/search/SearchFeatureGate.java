/*
 * Reports whether the search feature is on; it always returns true.
 */
package com.briretia.paylater.moudle.search;

public abstract class SearchFeatureGate {
    public static boolean isEnabled() {
        return true;
    }
}
