/*
 * The contract for turning a long timestamp into a display string.
 */
package com.briretia.log_sdk;

public interface TimeFormatter {
    String format(long timestamp);
}
