/*
 * Holds one immutable snapshot of the liveness flow: identifiers, SDK init and detection states,
 * lifecycle, UI texts, flags, a token and queued effects and common UI actions. Only license has
 * no default, so every instance must be given one.
 */
package com.briretia.liveness.vm

import com.briretia.liveness.LifecycleState
import com.briretia.liveness.SdkState

data class InternalData(
    val livenessId: String? = null,
    val sdkInitState: SdkState? = null,
    val sdkDetectionState: SdkState? = null,
    val lifecycleState: LifecycleState = LifecycleState.PAUSE,
    val is3d: Boolean = true,
    val errorMessage: String = "",
    val tipsText: String = "",
    val detectingMsg: String = "",
    val showAlternative: Boolean = false,
    val apiProcessing: Boolean = false,
    val ivsToken: String? = null,
    val license: String,
    val pendingEvents: List<com.briretia.liveness.LivenessEffect> = emptyList(),
    val pendingCommonUiEvent: List<com.briretia.commonbiz.mvi.base.ViewAction> = emptyList(),
)
