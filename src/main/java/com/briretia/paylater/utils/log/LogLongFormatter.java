/*
 * Formats a long value as its plain decimal string for the logging time formatter.
 */
package com.briretia.paylater.utils.log;

import com.briretia.log_sdk.TimeFormatter;

public final class LogLongFormatter implements TimeFormatter {
    @Override
    public String format(long value) {
        return String.valueOf(value);
    }
}
