/*
 * Snapshot of SDK, lifecycle and API inputs that the view model's state machine reads.
 */
package com.briretia.liveness

data class LivenessStateData(
    val livenessId: String?,
    val sdkInitState: SdkState?,
    val sdkDetectionState: SdkState?,
    val lifecycleState: LifecycleState,
    val apiProcessing: Boolean,
)
