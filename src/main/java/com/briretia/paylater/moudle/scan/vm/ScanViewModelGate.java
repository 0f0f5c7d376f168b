/*
 * Reports whether the scan view model is enabled; always true.
 */
package com.briretia.paylater.moudle.scan.vm;

public abstract class ScanViewModelGate {
    public static boolean isEnabled() {
        return true;
    }
}
