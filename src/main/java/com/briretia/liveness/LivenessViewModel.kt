/*
 * Runs a state machine for liveness detection: each doAction call takes the current state and a
 * snapshot of inputs, picks the next state and publishes it through a StateFlow. Callers observe
 * stateFlow and push a fresh snapshot whenever SDK, lifecycle or API inputs change.
 */
package com.briretia.liveness

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class LivenessViewModel() {
    private val mutableState = MutableStateFlow<LivenessDetectionState>(LivenessDetectionState.Initializing)
    val stateFlow: StateFlow<LivenessDetectionState> = mutableState

    fun doAction(data: LivenessStateData) {
        Timber.d("doAction before state: ${mutableState.value}, Data: $data")
        // Pause wins in most states, but Detecting ignores lifecycle and leaves only on an SDK
        // result.
        val state = when (mutableState.value) {
            is LivenessDetectionState.Paused -> {
                when (data.lifecycleState) {
                    // Resume goes back to Initializing, not to the state held before the pause.
                    LifecycleState.RESUME -> LivenessDetectionState.Initializing
                    LifecycleState.PAUSE -> LivenessDetectionState.Paused
                }
            }

            is LivenessDetectionState.Initializing -> {
                when {
                    data.lifecycleState == LifecycleState.PAUSE -> LivenessDetectionState.Paused
                    data.sdkInitState == SdkState.FAILED -> LivenessDetectionState.Failed
                    data.sdkInitState == SdkState.SUCCESS -> LivenessDetectionState.Ready()
                    else -> LivenessDetectionState.Initializing
                }
            }

            is LivenessDetectionState.Ready -> {
                // Ready() makes a new value with the current time, so staying Ready still replaces
                // the value when the millisecond differs.
                when {
                    data.lifecycleState == LifecycleState.PAUSE -> LivenessDetectionState.Paused
                    data.sdkDetectionState == SdkState.FAILED -> LivenessDetectionState.Failed
                    data.sdkDetectionState == SdkState.SUCCESS -> LivenessDetectionState.Success
                    data.sdkDetectionState == SdkState.START -> LivenessDetectionState.Detecting()
                    else -> LivenessDetectionState.Ready()
                }
            }

            is LivenessDetectionState.Detecting -> {
                when (data.sdkDetectionState) {
                    SdkState.FAILED -> LivenessDetectionState.Failed
                    SdkState.SUCCESS -> LivenessDetectionState.Success
                    else -> mutableState.value
                }
            }

            is LivenessDetectionState.Failed -> {
                when {
                    // While an API call runs, Failed holds even on pause; e.g. apiProcessing true
                    // with PAUSE stays Failed.
                    data.apiProcessing -> LivenessDetectionState.Failed
                    data.lifecycleState == LifecycleState.PAUSE -> LivenessDetectionState.Paused
                    // A null livenessId with no pause restarts from Initializing.
                    data.livenessId == null -> LivenessDetectionState.Initializing
                    else -> mutableState.value
                }
            }

            else -> {
                // Reached only from Success, since every other subclass has its own branch; a null
                // livenessId then turns it to Failed.
                when {
                    data.livenessId == null -> LivenessDetectionState.Failed
                    else -> mutableState.value
                }
            }
        }
        mutableState.value = state
        Timber.d("doAction after state: ${mutableState.value}")
    }
}
