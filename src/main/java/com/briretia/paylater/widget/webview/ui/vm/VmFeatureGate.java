/*
 * Static switch; isEnabled unconditionally returns true on every call.
 */
package com.briretia.paylater.widget.webview.ui.vm;

public abstract class VmFeatureGate {

    public static boolean isEnabled() {
        return true;
    }
}
