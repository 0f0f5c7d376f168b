/*
 * Top-level states as a sealed Serializable hierarchy; each data class stamps its creation time,
 * so two instances of one state made in different milliseconds compare unequal.
 */
package com.briretia.paylater.moudle.kyc.newocr.statemachine

import java.io.Serializable

sealed class MainState : Serializable {
    data class Active(val timestamp: Long = System.currentTimeMillis()) : MainState()

    data class Completed(val timestamp: Long = System.currentTimeMillis()) : MainState()

    data class Pending(val timestamp: Long = System.currentTimeMillis()) : MainState()

    data class NoPermission(val timestamp: Long = System.currentTimeMillis()) : MainState()
}
