/*
 * Reports the email module as enabled; isEnabled always returns true.
 */
package com.briretia.paylater.moudle.email;

public abstract class EmailModuleFlags {
    public static boolean isEnabled() {
        return true;
    }
}
