// Stand-in for the liveness vendor SDK's event tracker (the vendor library is not served): the device id it reports under.
package ai.advance.event;

import android.content.Context;
import android.provider.Settings;

public final class EventTracker2 {
    private static final EventTracker2 INSTANCE = new EventTracker2();

    private EventTracker2() {
    }

    public static EventTracker2 getInstance() {
        return INSTANCE;
    }

    /** The device's ANDROID_ID, or "" without a context. */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
