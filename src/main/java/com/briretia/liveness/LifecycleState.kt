/*
 * Enumerates two lifecycle states, RESUME and PAUSE.
 */
package com.briretia.liveness

enum class LifecycleState {
    RESUME,
    PAUSE
}
