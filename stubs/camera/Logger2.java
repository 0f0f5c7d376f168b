// Stand-in for the liveness vendor SDK's logger (the vendor library is not served): writes to the Android log.
package camera;

import android.util.Log;

public final class Logger2 {
    private static final String TAG = "LivenessSdk";

    private Logger2() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
