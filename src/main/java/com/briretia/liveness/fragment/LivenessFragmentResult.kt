package com.briretia.liveness.fragment

import java.io.Serializable

/**
 * What LivenessFragment hands its activity through setFragmentResult ("KEY_DATA" of
 * "LivenessFragment_request_key"), written from the fragment and the two liveness activities.
 */
sealed class LivenessFragmentResult : Serializable {
    data class VerificationResult(
        val submitResultKey: String? = null,
        val ivsToken: String? = null,
        val userId: String? = null
    ) : LivenessFragmentResult()

    data class ShowIvsConfigAlert(val extraJsonString: String?) : LivenessFragmentResult()

    data class ShowVerificationFailedDialog(val msg: String?) : LivenessFragmentResult()

    data class IvsAlternativeClick(val isTriggerByUser: Boolean) : LivenessFragmentResult()
}
