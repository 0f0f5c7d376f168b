// Stand-in for the liveness vendor SDK's WarnCode (the vendor library is not served): per-frame warnings and errors.
package aai.liveness.enums;

public enum WarnCode {
    OK,
    FACEMISSING, FACELARGE, FACESMALL, FACENOTCENTER, FACENOTFRONTAL, FACENOTSTILL, FACECAPTURE, FACEINACTION,
    WARN_MOUTH_OCCLUSION, WARN_EYE_OCCLUSION, WARN_MULTIPLEFACES, WARN_LARGE_YAW,
    ERROR_MULTIPLEFACES, ERROR_MUCHMOTION, ERROR_FACEMISSING
}
