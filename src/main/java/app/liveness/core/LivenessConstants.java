/*
 * Static final constants for the liveness code; LivenessSdk returns SDK_VERSION from both
 * getSDKVersion and getNativeVersion. Constants like these are inlined into callers, so code that
 * uses them must be rebuilt after a change.
 */
package app.liveness.core;

public final class LivenessConstants {
    public static final String SDK_VERSION = "4.1.1";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG_ENABLED = false;

    public static final String PACKAGE_NAME = "aai.liveness";

    public static final int DEFAULT_TIMEOUT_MS = 300;
    public static final int FPS_LIMIT = 30;
    public static final int SENSOR_TIMEOUT_MS = 300;
    public static final int MS_PER_SECOND = 1000;
    public static final int MIN_FRAME_SIZE = 300;
    public static final int MAX_CACHE_SIZE = 600;
    public static final int CAPTURE_DELAY_MS = 300;
    public static final int JPEG_QUALITY = 80;
}
