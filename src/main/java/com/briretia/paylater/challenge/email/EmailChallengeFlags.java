/*
 * Static switch whose isEnabled always returns true; the class is abstract, so it cannot be
 * instantiated.
 */
package com.briretia.paylater.challenge.email;

public abstract class EmailChallengeFlags {
    public static boolean isEnabled() {
        return true;
    }
}
