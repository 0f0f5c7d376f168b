/*
 * Implements TimeFormatter by handing the timestamp unchanged to
 * IsoDateFormats.IsoDateFormatter.formatMillis and returning its string.
 */
package com.briretia.log_sdk.utils;

import com.briretia.log_sdk.TimeFormatter;

public final class LogTimeFormatter implements TimeFormatter {
    @Override // com.briretia.log_sdk.TimeFormatter
    public String format(long timestamp) {
        return IsoDateFormats.IsoDateFormatter.formatMillis(timestamp);
    }
}
