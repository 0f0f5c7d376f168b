/* Stand-in for the IQA vendor SDK's native library (libaai_global_iqa_v1.5.1; not served): the JNI functions of
 * ai.advance.sdk.global.iqa.lib.JNI. It has no models and no detector: detection and upload data give nothing,
 * the getters give 0, and the licence check always refuses. */
#include <jni.h>

#define F(name) Java_ai_advance_sdk_global_iqa_lib_JNI_##name

JNIEXPORT jstring JNICALL F(buildUploadPictureData)(JNIEnv *env, jclass cls, jstring image, jboolean baseSide,
        jstring pageId, jstring cardSide, jstring region, jstring cardType, jstring compressedSize) { return NULL; }
JNIEXPORT jboolean JNICALL F(deviceInfoEnable)(JNIEnv *env, jclass cls) { return JNI_FALSE; }
JNIEXPORT jint JNICALL F(getAutoFocusInterval)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL F(getCompressQuality)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL F(getCompressSize)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL F(getContinuousWarnCodeCount)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL F(getHoldStillTimeMills)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jstring JNICALL F(getModelVersion)(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jstring JNICALL F(getNativeHttpHeaders)(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jint JNICALL F(getOutputPictureMinSize)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jstring JNICALL F(getParamVersion)(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jint JNICALL F(getPreProcessQueueMaxSize)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jint JNICALL F(getPreProcessThreadCount)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jstring JNICALL F(getSDKType)(JNIEnv *env, jclass cls) { return NULL; }
JNIEXPORT jstring JNICALL F(getUrlByType)(JNIEnv *env, jclass cls, jstring urlType) { return NULL; }
JNIEXPORT jint JNICALL F(getYuvQueueMaxSize)(JNIEnv *env, jclass cls) { return 0; }
JNIEXPORT jboolean JNICALL F(isAuthenticated)(JNIEnv *env, jclass cls) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL F(isOP)(JNIEnv *env, jclass cls) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL F(isProdEnv)(JNIEnv *env, jclass cls) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL F(isRecordModelLog)(JNIEnv *env, jclass cls) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL F(isRecordR)(JNIEnv *env, jclass cls) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL F(isTestAccount)(JNIEnv *env, jclass cls) { return JNI_FALSE; }
JNIEXPORT jfloat JNICALL F(lr)(JNIEnv *env, jclass cls) { return 0.0f; }
JNIEXPORT jstring JNICALL F(nativeImageQualityDetection)(JNIEnv *env, jclass cls, jbyteArray imageData,
        jint compressSize, jint compressQuality, jboolean cardCheck, jstring extension) { return NULL; }
JNIEXPORT jboolean JNICALL F(nativeInit)(JNIEnv *env, jclass cls, jbyteArray cardDetection, jbyteArray imageQuality,
        jbyteArray cardOcclusion, jbyteArray glossyClassification) { return JNI_FALSE; }
JNIEXPORT jstring JNICALL F(nativeInitSdk)(JNIEnv *env, jclass cls, jstring appId, jstring accessKey) { return NULL; }
/* The licence check always refuses: there is no engine to licence. */
JNIEXPORT jstring JNICALL F(nativeLicenseAuth)(JNIEnv *env, jclass cls, jstring license) {
    return (*env)->NewStringUTF(env, "LICENSE_INVALID");
}
JNIEXPORT void JNICALL F(release)(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL F(setExtra)(JNIEnv *env, jclass cls, jstring extra) {}
JNIEXPORT void JNICALL F(setPaddingRatio)(JNIEnv *env, jclass cls, jfloat ratio) {}
JNIEXPORT jfloat JNICALL F(tb)(JNIEnv *env, jclass cls) { return 0.0f; }
