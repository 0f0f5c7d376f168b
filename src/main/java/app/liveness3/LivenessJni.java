/*
 * Exposes static native methods backed by a shared library that the class loads once, during class
 * initialization, and records whether that load succeeded. All real work happens in native code;
 * the Java side only declares signatures and guards the load. Callers should check isLibraryLoaded
 * first, because invoking any native method here after a failed load throws UnsatisfiedLinkError.
 * The native side binds each method by this class's fully qualified name, the method name and its
 * parameter types, so renaming the package, class or any method, or changing a signature, breaks
 * that binding.
 */
package app.liveness3;

import android.content.Context;

import camera.Logger2;

public class LivenessJni {
    /**
     * Written only by the static initializer; class initialization makes its value visible to
     * every thread that reads it afterwards, so it needs no volatile.
     */
    private static boolean libraryLoaded = false;

    static {
        try {
            System.loadLibrary("aailiveness_v4.1.1");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            libraryLoaded = false;
            Logger2.log("Liveness JNI library load failed:" + e.getMessage());
        }
    }

    /**
     * Reports the one-time load result; false means any native call below would throw.
     */
    public static boolean isLibraryLoaded() {
        return libraryLoaded;
    }
    public static native void saveAliDPToken(String param0, int param1, long param2);

    public static native String OOOOoooOOOOOO00(String param0);

    public static native void oOoOoOo00(String param0, String param1, boolean param2);

    public static native boolean oOoOoOo0000();

    public static native String oOoOoOo00o0();

    public static native void oo00oo0();

    public static native String oo0o0o0o0oooo0o0o();

    /**
     * Neither byte array is checked for null or length on the Java side before it is handed to
     * native code.
     */
    public static native int oO00(byte[] param0, int param1, int param2, int param3, byte[] param4, int param5, boolean param6, int param7);

    public static native byte[] oO0oOO(byte[] param0, long param1);

    public static native boolean o0o0o0o0ooooo000oo00();

    public static native void oOOO00000000(byte[] param0, byte[] param1, byte[] param2, long param3, String param4);

    public static native String oo0o0o0oooo0o0o0ooo();

    public static native void oOo0Oo(String param0);

    public static native byte[] O0o0Oo0o(byte[] param0, String param1, String param2);

    public static native void oOOOo0oO(String param0);

    public static native byte[] oo00oo00o0oo0o0o0o0();

    public static native boolean o0o0ooooo0oo0();

    public static native String oooooooo00000ooo00OO();

    public static native void oo0o0o0();

    public static native void oOOO00000000000();

    public static native boolean OOOooO();

    public static native String OOooO();

    public static native String oo00oo0o0oO0OO0();

    public static native boolean OoOOOoo();

    public static native String O0OO0oOo000();

    public static native String Oooooo0o0o000();

    public static native String O0oooo0oo000oOOo0();

    public static native String oo00oo0o0oO0OO0000();

    public static native String o0ooo0o0ooo0o0o0();

    public static native String o0ooo0o0ooo0o0o0o0o();

    public static native String OoOoO000();

    public static native String O0oO();

    public static native String oo00oo0o0oO0OO00000o00();

    public static native int OOoooOO0000();

    public static native int OOoooOO00000();

    public static native int OOoooOO000000();

    public static native int OOoooOO0000000();

    public static native int OOoooOO0000o0();

    public static native int OOo0ooOO0000ooo0();

    public static native int OOo0ooOO0000o0();

    public static native String oOo0oOo();

    public static native String oOo0oOo0o();

    public static native int oOOO();

    public static native String O0o00OOooo00oOOo0();

    public static native void O0ooooo00o00ooOO(String param0);

    public static native String O0ooooo00o0000O0oo();

    public static native String O00000oo();

    public static native String O00000000();

    public static native String O0OO0oOo0o0();

    public static native String O00000();

    public static native void O0ooo0o0o0o0o0(byte[] param0, long param1, int param2);

    public static native String O0ooooo00o00ooO();

    public static native byte[] O0ooOoO0();

    public static native String O0ooooo00o00ooOO0();

    public static native int O0oo00O0o0o0o0();

    public static native int O0ooooo00o00ooOO0o();

    public static native String O0ooooo00o00ooOO0o00();

    public static native void Ooooo(boolean param0);

    public static native void oo00000o0oooo0o0o(String param0);

    public static native String O0OO0oOooo00o(String param0, String param1, String param2);

    public static native void O0oooo0o(byte[] param0, String param1);

    public static native void O0o0ooo000OOO0O(String param0);

    public static native void O0oo0oO0o0o0o0(String param0);

    public static native int Ooooo0o0o0OO0o();

    public static native int Ooooo0o0o0OOO0o();

    public static native void Oo0O00O0OOo0oo(long param0);

    public static native boolean Oo0O00O0000oo();

    public static native boolean O0ooooo00o00ooo();

    public static native String oO0ooO(byte[] param0, int param1, int param2);

    /**
     * This getter and the level getters below return values produced in native code; nothing is
     * cached here, so each call crosses JNI again.
     */
    public static native String getLivenessFlowName();

    public static native String OoOOOoO00();

    public static native boolean OoOOOoO0O(String param0);

    public static native String OoOOOoO00o00000o0o0o0o();

    /**
     * The array length is decided natively, so callers should check it before indexing.
     */
    public static native float[] OOooooO0();

    public static native int OOooooO();

    public static native int Ooooo0o0o0ooooo0o();

    public static native void O0o0Oooo(String param0, long param1);

    public static native byte[] O0o0Ooo(String param0, String param1, String param2);

    public static native String O0OO0oOo0(String param0);

    public static native boolean oo0ooO(byte[] param0);

    /**
     * The only method here that hands an Android Context to native code; its thirteen arguments
     * must keep exactly this order and these types to match the native signature.
     */
    public static native void OoOo0OoO(String param0, String param1, String param2, String param3,
            boolean param4, String param5, String param6, int param7, long param8, int param9,
            String param10, Context param11, String param12);

    public static native String getPluginPlatform();

    public static native void O0oOOO0oo00oOOo0(String param0);

    public static native byte[] O0oooo0o0o0o0o00(String param0);

    public static native float nativeGetEdgeScore(byte[] param0, int param1, int param2, int param3);

    public static native String getDetectionLevel();

    public static native String getProductLevel();

    public static native boolean isOnPremiseMode();

    public static native void OoOoOoo(String param0, int param1, long param2);

    /**
     * Returns a byte array built natively from three strings and a long; the Java class neither
     * inspects nor copies the result.
     */
    public static native byte[] buildFailedFailedFacePostData(String param0, String param1, long param2, String param3);

    public static native void oo000o0();

    public static native String getAntiInjectionLevel();

    public static native void O0000o00o0o0ooo(String param0);

    public static native void O0OO0oOo0o(String param0);

    public static native String O0OO0oOo0o0o000(String param0);

    public static native int O0OO0oOooo00o0(String param0);

    public static native boolean O0o0oo000();

    public static native void O0oOOOOOo0o0o0o0();

    public static native void O0oo00o0o0oo(String param0);

    public static native String O0oo00o0o0oooo0o0();

    public static native void O0ooOOoo0o0o0o(String param0);

    public static native boolean O0ooooo00o00o();

    public static native void O0ooooo00o00ooOo(String param0);

    public static native String O0ooooo0oo();

    public static native long Oo0O0ooooOOo0oo(String param0);

    public static native String OoOoOooo();
}
