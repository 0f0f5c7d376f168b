/*
 * Static logging entry points whose methods all have empty bodies, so calls record nothing;
 * logDefault forwards to logWithTag with the tag from DeviceConstants.devicesKey.
 */
package com.selnera;

public abstract class Logger2 {
    private static String tag = DeviceConstants.devicesKey;

    public static void log(String msg) {
    }

    public static void logWithTag(String tag, String msg) {
    }

    public static void logDetail(String tag, String msg) {
    }

    public static void logDefault(String msg) {
        logWithTag(tag, msg);
    }

    public static void logException(String msg, Throwable t) {
    }

    public static void logThrowable(Throwable t) {
    }
}
