package app.liveness.core;

/**
 * Report kinds; declaration order fixes each constant's ordinal.
 */
public enum ReportType {
    EVENT(), LOG(), CRASH(), JAVA_NETWORK(), COLLECT_BACK_IMAGE(), COLLECT_PREVIEW_IMAGE(),
    RPT_FRAME(), UPLOAD_VIDEO(), DEVICE_INFO_COLLECTION(), SCREENSHOT()
}
