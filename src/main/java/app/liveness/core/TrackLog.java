/*
 * Static logging helpers that send each message to TelemetryReporter as an event. Every level uses
 * a label from LivenessJni.OOOOoooOOOOOO00 with String.valueOf(data), so null logs as "null".
 * logException formats the stack with TelemetryTracker.getStack and logs it at error level.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import aai.telemetry.TelemetryTracker;

import app.telemetry.TelemetryEvent;

/**
 * detection log for tracking
 */
public class TrackLog {
    public static void debug(Object data) {
        trackEvent(LivenessJni.OOOOoooOOOOOO00("=I3byJXRxI3cyJXR"), String.valueOf(data));
    }

    public static void info(Object data) {
        trackEvent(LivenessJni.OOOOoooOOOOOO00("=cWdiVGRxcWdiVGR"), String.valueOf(data));
    }

    private static void trackEvent(String label, String message) {
        // Passed as a lambda, so the event is built only when the reporter invokes it, not on the
        // caller's thread here.
        TelemetryReporter.getInstance().track(() -> buildEvent(label, message));
    }

    public static void logException(Throwable throwable) {
        String ownData = TelemetryTracker.getStack(throwable);
        error(ownData);
    }

    private static TelemetryEvent buildEvent(String label, String message) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("=c2bs9VZs92cu92Yxc2cs9VZs92cu92Y"))
                .putLabel(label)
                .putMessage(message)
                .build();
    }

    public static void warn(Object data) {
        trackEvent(LivenessJni.OOOOoooOOOOOO00("==wbm5WSxxwcm5WS"), String.valueOf(data));
    }

    public static void error(Object data) {
        trackEvent(LivenessJni.OOOOoooOOOOOO00("==wZulmbyF2VxxwZulmcyF2V"), String.valueOf(data));
    }
}
