/*
 * Holds one mutable static string key, devicesKey, shared program-wide.
 */
package com.selnera;

public abstract class DeviceConstants {
    public static String devicesKey = "DV_DEVICES_J";
}
