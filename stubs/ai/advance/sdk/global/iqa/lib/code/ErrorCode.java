// Stand-in for the IQA vendor SDK's ErrorCode (the vendor library is not served): why a card scan ended without a picture.
package ai.advance.sdk.global.iqa.lib.code;

public enum ErrorCode {
    CAMERA_OPEN_FAILED, MODEL_ERROR, NO_BEST_IMAGE, SCAN_TIMEOUT
}
