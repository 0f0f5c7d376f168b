package com.briretia.liveness

/**
 * Liveness View 的状态
 */
enum class LivenessViewState {

    /**
     * Declaration order sets ordinals; DESTROY has the highest.
     */
    RESUME,

    PAUSE,

    DESTROY,
}
