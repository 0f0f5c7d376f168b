/*
 * Stand-in for the liveness vendor's native engine (libaailiveness_v4.1.1), which can't be had here: the JNI
 * functions of app.liveness3.LivenessJni that the app calls, built with gcc for the tests. No detection: frames,
 * images and uploads are dropped, getters give nothing (null, 0, false); it keeps only the error code and message
 * that the SDK sets. The licence check always refuses. Encoded strings come back as they are (nothing is decoded).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static char *error_code;
static char *error_msg;

static void keep(JNIEnv *env, char **slot, jstring value) {
    free(*slot);
    *slot = NULL;
    if (value != NULL) {
        const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
        *slot = strdup(chars);
        (*env)->ReleaseStringUTFChars(env, value, chars);
    }
}

static jstring give(JNIEnv *env, const char *value) {
    return value == NULL ? NULL : (*env)->NewStringUTF(env, value);
}

JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_saveAliDPToken(JNIEnv *env, jclass cls, jstring p0, jint p1, jlong p2) {}
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_OOOOoooOOOOOO00(JNIEnv *env, jclass cls, jstring p0) {
    /* The engine's string decoder: nothing is decoded here, the text comes back as it is. */
    return p0;
}

JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_oOoOoOo00o0(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_oo00oo0(JNIEnv *env, jclass cls) {}
JNIEXPORT jint JNICALL Java_app_liveness3_LivenessJni_oO00(JNIEnv *env, jclass cls, jbyteArray p0, jint p1, jint p2, jint p3, jbyteArray p4, jint p5, jboolean p6, jint p7) { return 0; }
JNIEXPORT jbyteArray JNICALL Java_app_liveness3_LivenessJni_oO0oOO(JNIEnv *env, jclass cls, jbyteArray p0, jlong p1) { return NULL; }
JNIEXPORT jboolean JNICALL Java_app_liveness3_LivenessJni_o0o0o0o0ooooo000oo00(JNIEnv *env, jclass cls) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_oOOO00000000(JNIEnv *env, jclass cls, jbyteArray p0, jbyteArray p1, jbyteArray p2, jlong p3, jstring p4) {}
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_oOo0Oo(JNIEnv *env, jclass cls, jstring p0) {}
JNIEXPORT jbyteArray JNICALL Java_app_liveness3_LivenessJni_O0o0Oo0o(JNIEnv *env, jclass cls, jbyteArray p0, jstring p1, jstring p2) { return NULL; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_oOOOo0oO(JNIEnv *env, jclass cls, jstring p0) {}
JNIEXPORT jbyteArray JNICALL Java_app_liveness3_LivenessJni_oo00oo00o0oo0o0o0o0(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_oooooooo00000ooo00OO(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jboolean JNICALL Java_app_liveness3_LivenessJni_OoOOOoo(JNIEnv *env, jclass cls) { return JNI_FALSE; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_o0ooo0o0ooo0o0o0(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_OoOoO000(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jint JNICALL Java_app_liveness3_LivenessJni_OOoooOO0000(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_oOo0oOo(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_oOo0oOo0o(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jint JNICALL Java_app_liveness3_LivenessJni_oOOO(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_O0ooooo00o00ooOO(JNIEnv *env, jclass cls, jstring p0) {
    keep(env, &error_msg, p0);
}

JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_O0ooooo00o0000O0oo(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_O00000(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_O0ooo0o0o0o0o0(JNIEnv *env, jclass cls, jbyteArray p0, jlong p1, jint p2) {}
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_O0ooooo00o00ooO(JNIEnv *env, jclass cls) {
    return give(env, error_code);
}

JNIEXPORT jbyteArray JNICALL Java_app_liveness3_LivenessJni_O0ooOoO0(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_O0ooooo00o00ooOO0(JNIEnv *env, jclass cls) {
    return give(env, error_msg);
}

JNIEXPORT jint JNICALL Java_app_liveness3_LivenessJni_O0oo00O0o0o0o0(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL Java_app_liveness3_LivenessJni_O0ooooo00o00ooOO0o(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_Ooooo(JNIEnv *env, jclass cls, jboolean p0) {}
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_oo00000o0oooo0o0o(JNIEnv *env, jclass cls, jstring p0) {}
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_O0OO0oOooo00o(JNIEnv *env, jclass cls, jstring p0, jstring p1, jstring p2) { return NULL; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_O0oooo0o(JNIEnv *env, jclass cls, jbyteArray p0, jstring p1) {}
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_O0o0ooo000OOO0O(JNIEnv *env, jclass cls, jstring p0) {}
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_O0oo0oO0o0o0o0(JNIEnv *env, jclass cls, jstring p0) {}
JNIEXPORT jint JNICALL Java_app_liveness3_LivenessJni_Ooooo0o0o0OO0o(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL Java_app_liveness3_LivenessJni_Ooooo0o0o0OOO0o(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_Oo0O00O0OOo0oo(JNIEnv *env, jclass cls, jlong p0) {}
JNIEXPORT jboolean JNICALL Java_app_liveness3_LivenessJni_O0ooooo00o00ooo(JNIEnv *env, jclass cls) { return JNI_FALSE; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_oO0ooO(JNIEnv *env, jclass cls, jbyteArray p0, jint p1, jint p2) { return NULL; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_getLivenessFlowName(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_OoOOOoO00(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jboolean JNICALL Java_app_liveness3_LivenessJni_OoOOOoO0O(JNIEnv *env, jclass cls, jstring p0) { return JNI_FALSE; }
JNIEXPORT jfloatArray JNICALL Java_app_liveness3_LivenessJni_OOooooO0(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jint JNICALL Java_app_liveness3_LivenessJni_Ooooo0o0o0ooooo0o(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_O0o0Oooo(JNIEnv *env, jclass cls, jstring p0, jlong p1) {}
JNIEXPORT jbyteArray JNICALL Java_app_liveness3_LivenessJni_O0o0Ooo(JNIEnv *env, jclass cls, jstring p0, jstring p1, jstring p2) { return NULL; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_O0OO0oOo0(JNIEnv *env, jclass cls, jstring p0) {
    /* The licence check: no licence can be verified here, so it always refuses. */
    return (*env)->NewStringUTF(env, "LICENSE_INVALID");
}

JNIEXPORT jboolean JNICALL Java_app_liveness3_LivenessJni_oo0ooO(JNIEnv *env, jclass cls, jbyteArray p0) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_OoOo0OoO(JNIEnv *env, jclass cls, jstring p0, jstring p1, jstring p2, jstring p3, jboolean p4, jstring p5, jstring p6, jint p7, jlong p8, jint p9, jstring p10, jobject p11, jstring p12) {}
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_getPluginPlatform(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_O0oOOO0oo00oOOo0(JNIEnv *env, jclass cls, jstring p0) {}
JNIEXPORT jbyteArray JNICALL Java_app_liveness3_LivenessJni_O0oooo0o0o0o0o00(JNIEnv *env, jclass cls, jstring p0) { return NULL; }
JNIEXPORT jfloat JNICALL Java_app_liveness3_LivenessJni_nativeGetEdgeScore(JNIEnv *env, jclass cls, jbyteArray p0, jint p1, jint p2, jint p3) { return 0; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_getDetectionLevel(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_getProductLevel(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jboolean JNICALL Java_app_liveness3_LivenessJni_isOnPremiseMode(JNIEnv *env, jclass cls) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_OoOoOoo(JNIEnv *env, jclass cls, jstring p0, jint p1, jlong p2) {}
JNIEXPORT jbyteArray JNICALL Java_app_liveness3_LivenessJni_buildFailedFailedFacePostData(JNIEnv *env, jclass cls, jstring p0, jstring p1, jlong p2, jstring p3) { return NULL; }
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_getAntiInjectionLevel(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_O0000o00o0o0ooo(JNIEnv *env, jclass cls, jstring p0) {}
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_O0OO0oOo0o(JNIEnv *env, jclass cls, jstring p0) {}
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_O0OO0oOo0o0o000(JNIEnv *env, jclass cls, jstring p0) { return NULL; }
JNIEXPORT jint JNICALL Java_app_liveness3_LivenessJni_O0OO0oOooo00o0(JNIEnv *env, jclass cls, jstring p0) { return 0; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_O0oOOOOOo0o0o0o0(JNIEnv *env, jclass cls) {
    keep(env, &error_code, NULL);
    keep(env, &error_msg, NULL);
}

JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_O0oo00o0o0oo(JNIEnv *env, jclass cls, jstring p0) {}
JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_O0oo00o0o0oooo0o0(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_O0ooOOoo0o0o0o(JNIEnv *env, jclass cls, jstring p0) {}
JNIEXPORT jboolean JNICALL Java_app_liveness3_LivenessJni_O0ooooo00o00o(JNIEnv *env, jclass cls) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_app_liveness3_LivenessJni_O0ooooo00o00ooOo(JNIEnv *env, jclass cls, jstring p0) {
    keep(env, &error_code, p0);
}

JNIEXPORT jstring JNICALL Java_app_liveness3_LivenessJni_O0ooooo0oo(JNIEnv *env, jclass cls) { return NULL; }
