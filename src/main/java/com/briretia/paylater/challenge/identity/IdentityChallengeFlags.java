/*
 * Feature switch whose isEnabled always returns true; it is abstract and has no instances.
 */
package com.briretia.paylater.challenge.identity;

public abstract class IdentityChallengeFlags {
    public static boolean isEnabled() {
        return true;
    }
}
