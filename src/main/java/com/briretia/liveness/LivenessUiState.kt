/*
 * Holds the liveness screen state as an immutable MviState. Every default is computed each time an
 * instance is built, and reads the country's bottomTipConfig pair and string and color resources.
 * The pair's first value is passed twice and its second once.
 */
package com.briretia.liveness

import com.briretia.biometrics.R
import com.briretia.commonbiz.mvi.base.MviState
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.getColor
import com.briretia.core.utils.getString2

/**
 * Default expressions run at each construction, so BridgeConfig and resources must be ready before
 * the first instance is created; bottomTipConfig() is called three times per instance.
 */
data class LivenessUiState(
    val bottomTip: BottomTip = BottomTip(
        BridgeConfig.instance.country.bottomTipConfig().first,
        BridgeConfig.instance.country.bottomTipConfig().first,
        BridgeConfig.instance.country.bottomTipConfig().second,
        tipText = getString2(R.string.kyc_page_bottom_tip)
    ),
    val detectionTip: TipDetectionState = TipDetectionState(),
    val detectingText: DetectingTextState = DetectingTextState(),
    val showDetectedImg: Boolean = false,
    val showSuccessIcon: Boolean = false,
    val showRetryButton: Boolean = false,
    val livenessViewColor: Int = getColor(R.color.gray_eaeaea),
    val maskView2d: MaskView2d = MaskView2d(),
    val livenessViewState: LivenessViewState = LivenessViewState.RESUME,
    val progressBarVisibility: Boolean = false,
    val alternative:IvsAlternative = IvsAlternative()
):MviState
