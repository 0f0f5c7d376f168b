// Stand-in for the liveness vendor SDK's context holder (the vendor library is not served): the application the SDK was started with.
package ai.advance.sdk;

import android.content.Context;

public final class SdkContextHolder {
    private SdkContextHolder() {
    }

    public static Context getApplicationContext() {
        return GuardianSdk.getApplicationContext();
    }
}
