/*
 * Sets the lowest bit of a flag value when the app runs in debug mode.
 */
package com.briretia.paylater.utils.log;

import com.briretia.core.utils.AppConfig;

public abstract class LogFlags {
    public static final int withDebugFlag(int base) {
        return AppConfig.isDebug() ? (base | 1) : base;
    }
}
