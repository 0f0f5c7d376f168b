/*
 * Global mutable switches, the app name and a hard-coded version string, all static.
 */
package app.core;

public abstract class AppConfig {
    public static boolean enabled = true;
    public static boolean testMode = false;

    public static String appName = "Guardian";

    public static String getVersion() {
        return "6.0.8";
    }
}
