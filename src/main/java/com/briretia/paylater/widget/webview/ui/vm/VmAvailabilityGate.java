/*
 * Static switch; isEnabled has no condition and always returns true.
 */
package com.briretia.paylater.widget.webview.ui.vm;

public abstract class VmAvailabilityGate {

    public static boolean isEnabled() {
        return true;
    }
}
