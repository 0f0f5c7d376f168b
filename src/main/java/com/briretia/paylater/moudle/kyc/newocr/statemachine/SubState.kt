/*
 * Same pattern as MainState: each data class defaults its timestamp to creation time, so repeats
 * made in different milliseconds compare unequal.
 */
package com.briretia.paylater.moudle.kyc.newocr.statemachine

import java.io.Serializable

sealed class SubState : Serializable {

    data class Default(val timestamp: Long = System.currentTimeMillis()) : SubState()

    data class Uploading(val timestamp: Long = System.currentTimeMillis()) : SubState()

    data class Completed(val timestamp: Long = System.currentTimeMillis()) : SubState()
}
