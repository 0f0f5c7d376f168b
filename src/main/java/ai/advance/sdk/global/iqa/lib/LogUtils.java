/*
 * Sends diagnostic messages and function-call markers to the IQA telemetry stream as console_log
 * or function_called events. Each public method hands IqaTelemetry.track a lambda that builds the
 * event, and logThrowable turns an exception into its stack text before logging it as a warning.
 */
package ai.advance.sdk.global.iqa.lib;

import aai.telemetry.TelemetryTracker;

import app.telemetry.TelemetryEvent;

public abstract class LogUtils {
    private static TelemetryEvent createConsoleLogEvent(String label, String message) {
        return new TelemetryEvent.Builder("console_log")
                .putLabel(label)
                .putMessage(message)
                .build();
    }

    private static TelemetryEvent createFunctionCalledEvent(String functionName, String className, String label) {
        return new TelemetryEvent.Builder("function_called")
                .put("function_name", functionName)
                .put("class_name", className)
                .setLabel(label)
                .build();
    }

    public static void logThrowable(Throwable throwable) {
        logWarning(TelemetryTracker.getStack(throwable));
    }

    private static void trackConsoleLog(String label, String message) {
        IqaTelemetry.getInstance().track(() -> createConsoleLogEvent(label, message));
    }

    public static void logWarning(Object message) {
        // String.valueOf lets a null message be logged as the text null instead of throwing.
        trackConsoleLog("Warning", String.valueOf(message));
    }

    public static void trackFunctionCalled(String functionName, String className, String label) {
        IqaTelemetry.getInstance().track(() -> createFunctionCalledEvent(functionName, className, label));
    }
}
