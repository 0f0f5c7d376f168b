/*
 * Global mutable debug switches, each off unless set at runtime.
 */
package app.debug;

public abstract class DebugFlags {
    public static boolean debugMode = false;

    public static boolean verboseLogging = false;

    public static boolean telemetryEnabled = false;
}
