// Stand-in for the liveness engine's JNI binding (src/main/java/app/liveness3/LivenessJni.java stays out of the build):
// the vendor's native library (libaailiveness) can't be had here, so no library is loaded and the engine answers as
// absent: nothing detected, nothing stored but the error code and message the SDK sets, and the licence check
// always refuses. Encoded strings are handed back as they are (nothing is decoded).
package app.liveness3;

import android.content.Context;

public class LivenessJni {
    /** What the licence check answers: this stand-in can verify no licence. */
    static final String LICENSE_REFUSED = "LICENSE_INVALID";

    private static String errorCode;
    private static String errorMsg;

    public static boolean isLibraryLoaded() {
        return false;
    }

    public static void saveAliDPToken(String param0, int param1, long param2) {}

    public static String OOOOoooOOOOOO00(String param0) {
        return param0;
    }

    public static String oOoOoOo00o0() {
        return null;
    }

    public static void oo00oo0() {}

    public static int oO00(byte[] param0, int param1, int param2, int param3, byte[] param4, int param5, boolean param6, int param7) {
        return 0;
    }

    public static byte[] oO0oOO(byte[] param0, long param1) {
        return null;
    }

    public static boolean o0o0o0o0ooooo000oo00() {
        return false;
    }

    public static byte[] O0o0Oo0o(byte[] param0, String param1, String param2) {
        return null;
    }

    public static byte[] oo00oo00o0oo0o0o0o0() {
        return null;
    }

    public static String oooooooo00000ooo00OO() {
        return null;
    }

    public static boolean OoOOOoo() {
        return false;
    }

    public static String o0ooo0o0ooo0o0o0() {
        return null;
    }

    public static String OoOoO000() {
        return null;
    }

    public static int OOoooOO0000() {
        return 0;
    }

    public static String oOo0oOo() {
        return null;
    }

    public static String oOo0oOo0o() {
        return null;
    }

    public static int oOOO() {
        return 0;
    }

    public static void O0ooooo00o00ooOO(String param0) {
        errorMsg = param0;
    }

    public static String O0ooooo00o0000O0oo() {
        return null;
    }

    public static String O00000() {
        return null;
    }

    public static void O0ooo0o0o0o0o0(byte[] param0, long param1, int param2) {}

    public static String O0ooooo00o00ooO() {
        return errorCode;
    }

    public static byte[] O0ooOoO0() {
        return null;
    }

    public static String O0ooooo00o00ooOO0() {
        return errorMsg;
    }

    public static int O0oo00O0o0o0o0() {
        return 0;
    }

    public static int O0ooooo00o00ooOO0o() {
        return 0;
    }

    public static void O0oo0oO0o0o0o0(String param0) {}

    public static int Ooooo0o0o0OO0o() {
        return 0;
    }

    public static int Ooooo0o0o0OOO0o() {
        return 0;
    }

    public static void Oo0O00O0OOo0oo(long param0) {}

    public static boolean O0ooooo00o00ooo() {
        return false;
    }

    public static String oO0ooO(byte[] param0, int param1, int param2) {
        return null;
    }

    public static String getLivenessFlowName() {
        return null;
    }

    public static String OoOOOoO00() {
        return null;
    }

    public static boolean OoOOOoO0O(String param0) {
        return false;
    }

    public static float[] OOooooO0() {
        return null;
    }

    public static int Ooooo0o0o0ooooo0o() {
        return 0;
    }

    public static String O0OO0oOo0(String param0) {
        return LICENSE_REFUSED;
    }

    public static boolean oo0ooO(byte[] param0) {
        return false;
    }

    public static void OoOo0OoO(String param0, String param1, String param2, String param3, boolean param4, String param5, String param6, String param7, String param8, String param9, String param10, Context param11, String param12) {}

    public static String getPluginPlatform() {
        return null;
    }

    public static void O0oOOO0oo00oOOo0(String param0) {}

    public static byte[] O0oooo0o0o0o0o00(String param0) {
        return null;
    }

    public static float nativeGetEdgeScore(byte[] param0, int param1, int param2, int param3) {
        return 0;
    }

    public static String getDetectionLevel() {
        return null;
    }

    public static String getProductLevel() {
        return null;
    }

    public static boolean isOnPremiseMode() {
        return false;
    }

    public static byte[] buildFailedFailedFacePostData(String param0, String param1, long param2, String param3) {
        return null;
    }

    public static String getAntiInjectionLevel() {
        return null;
    }

    public static void O0000o00o0o0ooo(String param0) {}

    public static void O0OO0oOo0o(String param0) {}

    public static String O0OO0oOo0o0o000(String param0) {
        return null;
    }

    public static void O0oOOOOOo0o0o0o0() {
        errorCode = null;
        errorMsg = null;
    }

    public static String O0oo00o0o0oooo0o0() {
        return null;
    }

    public static boolean O0ooooo00o00o() {
        return false;
    }

    public static void O0ooooo00o00ooOo(String param0) {
        errorCode = param0;
    }

    public static String O0ooooo0oo() {
        return null;
    }

    public static String decode(String param0) {
        return param0;
    }

    public static String decodeString(String param0) {
        return param0;
    }

    public static String resolveString(String param0) {
        return param0;
    }

    public static boolean isFeatureEnabled(String param0) {
        return false;
    }

    public static boolean isEnabled(String param0) {
        return false;
    }

    public static String encodeName(String param0) {
        return null;
    }

    public static int getImageQuality() {
        return 0;
    }

    public static void saveImageFiles(byte[] param0, byte[] param1, byte[] param2, long param3, String param4) {}

    public static void submitImage(byte[] param0, byte[] param1, byte[] param2, long param3, String param4) {}

    public static void saveImageFile(byte[] param0, String param1) {}

    public static void saveToFile(byte[] param0, String param1) {}

    public static String getSdkVersionName() {
        return null;
    }

    public static String getSdkVersion() {
        return null;
    }

    public static String getDeviceTag() {
        return null;
    }

    public static long getCollectDelay() {
        return 0;
    }

    public static int getCollectCount() {
        return 0;
    }

    public static int getCollectQuality() {
        return 0;
    }

    public static int checkAuth(String param0) {
        return -1;
    }

    public static boolean isAuthValid() {
        return false;
    }

    public static String getStoredToken() {
        return null;
    }

    public static String getDeviceCode() {
        return null;
    }

    public static String getDeviceDetails() {
        return null;
    }

    public static String buildAuthRequest(String param0, String param1, String param2) {
        return null;
    }

    public static void setUserId(String param0) {}

    public static void setTicketKey(String param0) {}

    public static void setTicket(String param0) {}

    public static void setSignatureId(String param0) {}

    public static void setQueryId(String param0) {}

    public static void setLivenessType(String param0) {}

    public static void setDetectOcclusion(boolean param0) {}

    public static void saveDVToken(String param0, int param1, long param2) {}

    public static String getDVRequestId() {
        return null;
    }

    public static String getAliFGRequestId() {
        return null;
    }

    public static void resetSession() {}

    public static boolean isCaptureReady() {
        return false;
    }

    public static boolean isCaptureCancelled() {
        return false;
    }

    public static int getCaptureWaitMs() {
        return 0;
    }

    public static int getImageSize() {
        return 0;
    }

    public static int getMaxImageSize() {
        return 0;
    }

    public static int getJpegQuality() {
        return 0;
    }

    public static void recordResponseTime(String param0, long param1) {}

    public static String readParamVersion() {
        return null;
    }

    public static String readModelVersion() {
        return null;
    }

    public static String getModelVersion() {
        return null;
    }

    public static String getModelParamVersion() {
        return null;
    }

    public static String loadConfigText() {
        return null;
    }

    public static int loadModels(String param0) {
        return 0;
    }

    public static String getFrameTag() {
        return null;
    }

    public static boolean isToastEnabled() {
        return false;
    }

    public static String getSignature() {
        return null;
    }

    public static String getAppId() {
        return null;
    }

    public static void flushNativeBuffers() {}

    public static void onFrameTick() {}

    public static boolean isTelemetryEnabled() {
        return false;
    }

    public static String getTokenValue() {
        return null;
    }

    public static void bindDeviceId(String param0) {}
}
