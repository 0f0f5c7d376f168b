/*
 * Lists liveness action stages, including blink, mouth, yaw, silent and final.
 */
package com.teldezo.library_base_liveness

enum class LivenessActionType {
    BLINK,
    MOUTH,
    POS_YAW,
    UNKNOWN,
    INIT,
    DISTANT_NEAR,
    SILENT,
    FINAL
}
