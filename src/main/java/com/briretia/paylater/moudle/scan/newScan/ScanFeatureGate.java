/*
 * Reports whether the scan feature is on; it always returns true.
 */
package com.briretia.paylater.moudle.scan.newScan;

public abstract class ScanFeatureGate {
    public static boolean isEnabled() {
        return true;
    }
}
