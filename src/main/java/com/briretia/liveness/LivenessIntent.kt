/*
 * Defines the user and detection events that can be sent into the liveness MVI flow as intents.
 */
package com.briretia.liveness

import com.briretia.commonbiz.mvi.base.MviIntent

sealed class LivenessIntent : MviIntent {
    object StartDetection : LivenessIntent()
    object StopDetection : LivenessIntent()
    /**
     * Carries the id of a successful detection and its image sequence, typed as a list of unknown
     * elements.
     */
    data class DetectionSuccess(
        val livenessId: String,
        val imagesSequence: List<*>
    ) : LivenessIntent()

    data class DetectionFailed(
        val message: String,
    ) : LivenessIntent()

    object Retry : LivenessIntent()
    object Cancel : LivenessIntent()
    object Close : LivenessIntent()

    /**
     * Flags whether the grayscale callback is for 3D detection.
     */
    data class GetGrayscaleCallback(
        val is3D: Boolean
    ) :
        LivenessIntent()

    object Submit : LivenessIntent()
    object Back : LivenessIntent()

    data class UpdateDetectMsg(val message: String) : LivenessIntent()
}
