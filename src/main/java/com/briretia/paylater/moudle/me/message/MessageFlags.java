/*
 * Reports whether messages are enabled; the answer is always true.
 */
package com.briretia.paylater.moudle.me.message;

public abstract class MessageFlags {
    public static boolean isMessageEnabled() {
        return true;
    }
}
