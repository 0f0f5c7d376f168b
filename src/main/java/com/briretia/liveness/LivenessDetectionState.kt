/*
 * Lists the stages of a liveness check that the view model moves between.
 */
package com.briretia.liveness

sealed class LivenessDetectionState {

    data class Detecting(val time: Long = System.currentTimeMillis()) : LivenessDetectionState()

    object Success : LivenessDetectionState()

    object Failed : LivenessDetectionState()

    object Paused : LivenessDetectionState()

    object Initializing : LivenessDetectionState()

    /**
     * Time is set at creation, so Ready values made in different milliseconds are unequal.
     */
    data class Ready(val time: Long = System.currentTimeMillis()) : LivenessDetectionState()

}
