// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so the SDK keeps its state and sends nothing: this holds whether the default instance was initialised and
// whether the SDK is enabled.
package com.moengage.core;

import android.content.Context;

public final class MoESdkStateHelper {
    private static volatile boolean initialised;
    private static volatile boolean enabled;

    private MoESdkStateHelper() {}

    public static boolean isSdkInitialised() { return initialised; }

    public static boolean isSdkEnabled(Context context) { return enabled; }

    public static void enableSdk(Context context) { enabled = true; }

    public static void disableSdk(Context context) { enabled = false; }

    static void setInitialised(boolean value, boolean sdkEnabled) {
        initialised = value;
        enabled = sdkEnabled;
    }
}
