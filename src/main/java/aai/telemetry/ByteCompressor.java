/*
 * Passes a JSON string and the current time to a native call that returns bytes, or returns null
 * when the library isn't loaded.
 */
package aai.telemetry;

public abstract class ByteCompressor extends AAITelemetryJNI {

    public static byte[] toNativeBytes(String jsonStr) {
        if (AAITelemetryJNI.isLoaded()) {
            return AAITelemetryJNI.O0OO0oOo0o00000(jsonStr, System.currentTimeMillis());
        }
        return null;
    }

}
