// Stand-in for the Flutter engine's log facade (io.flutter.Log): keeps the level the app sets for the
// engine's logging (no engine runs here).
package io.flutter;

public final class Log {
    public static final int VERBOSE = android.util.Log.VERBOSE;

    private static int logLevel = android.util.Log.DEBUG;

    private Log() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }
}
