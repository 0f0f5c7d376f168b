/*
 * Declares native entry points implemented by the library that the static block loads, and records
 * whether that load succeeded. Calling any native method while isLoaded() returns false throws
 * UnsatisfiedLinkError, so callers check isLoaded first.
 */
package aai.telemetry;

import camera.Logger2;

public class AAITelemetryJNI {
    /**
     * Set only by the static initializer; it stays false if the library could not be linked.
     */
    private static boolean loaded;

    public static native void O0ooE(String text);

    public static native void O00000(String first, String second);

    public static native void O00000000(String first, String second);

    public static native String oOo00oo0(String first, String second);

    public static native String oOo00oo0o(String first, String second);

    public static native byte[] O0o();

    public static native byte[] O0OO0oOo0o0o(byte[][] chunks);

    public static native byte[] O0OO0oOo0o00000(String text, long value);

    public static native String O0OO0oOo0o0o0(String text);

    public static native byte[] O0();

    public static native void ooooooooo(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, int firstNumber, double decimal, int secondNumber, boolean flag, String eighth, String ninth, String tenth, String eleventh, String twelfth, String thirteenth, String fourteenth, String fifteenth, String sixteenth, String seventeenth, String eighteenth);

    static native byte[] O0OO0oOo0o0oooo(String first, String second, String third, long value, String fourth);

    static native byte[] O0OO0oOo0o0ooooo(String first, String second, String third, String fourth, String fifth, String sixth, long value);

    static native byte[] O0OO0oOo0o0(String first, String second, byte[] firstData, byte[] secondData, long value);

    public static boolean isLoaded() {
        return loaded;
    }

    static {
        try {
            // System.loadLibrary maps this name to the platform file name, which on Android adds a
            // "lib" prefix and a ".so" suffix.
            System.loadLibrary("aai_core_v1.4.5");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
            Logger2.log("Liveness JNI library load failed:" + e.getMessage());
        }
    }
}
