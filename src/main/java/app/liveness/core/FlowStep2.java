/*
 * Stages reported by the native liveness flow. LivenessFlowTracker maps some of them to FlowStep
 * and lowercases their names to build event names.
 */
package app.liveness.core;

public enum FlowStep2 {
    INIT,
    FINAL,
    CHECK_FACE_FRONTAL,
    MOTION_DETECTION,
    DISTANT_FACE_CALIBRATE,
    DISTANT_FACE_CAPTURE,
    NEAR_FACE_CALIBRATE,
    NEAR_FACE_CAPTURE,
    FLASH,
    SILENT_FACE_CALIBRATE,
    SILENT_FACE_CAPTURE,
    MOTION_DETECTION_EYE_BLINK,
    MOTION_DETECTION_MOUTH_OPEN,
    MOTION_DETECTION_POS_YAW,
}
