// Stand-in for the liveness vendor SDK's PluginPlatform (the vendor library is not served): the host platform of a session.
package aai.telemetry.enums;

public enum PluginPlatform {
    Standard
}
