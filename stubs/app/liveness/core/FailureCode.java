// Stand-in for the liveness vendor SDK's FailureCode (the vendor library is not served): why a liveness session failed.
package app.liveness.core;

public enum FailureCode {
    DEVICE_NOT_SUPPORT, LOAD_JNI_FAILED, MODEL_ERROR, CAMERA_OPEN_FAILED,
    AUTH_NETWORK_ERROR, AUTH_PARSE_ERROR, AUTH_GIVE_UP,
    NO_UPLOAD_IMAGE, UPLOAD_IMAGE_DATA_NETWORK_ERROR, UPLOAD_IMAGE_DATA_GIVE_UP, USER_GIVE_UP
}
