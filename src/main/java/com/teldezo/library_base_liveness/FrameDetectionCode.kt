/*
 * Lists per-frame face detection results: position, occlusion, actions, multiple faces and
 * UNKNOWN.
 */
package com.teldezo.library_base_liveness

enum class FrameDetectionCode {
    FACEMISSING, FACELARGE, FACESMALL, FACENOTCENTER, FACENOTFRONTAL,
    FACENOTSTILL, FACECAPTURE, WARN_MOUTH_OCCLUSION, WARN_EYE_OCCLUSION,
    BLINK, MOUTH, POS_YAW, WARN_MULTIPLEFACES, WARN_LARGE_YAW,UNKNOWN
}
