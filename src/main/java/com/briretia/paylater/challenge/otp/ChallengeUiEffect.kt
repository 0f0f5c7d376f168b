/*
 * Sealed set of one-off MVI side effects for the OTP challenge UI, kept apart from
 * ChallengeOTPUIState. They cover verification success with a token and an optional user id,
 * loading, captcha navigation, IVS token updates, error toasts and dialogs, keyboard visibility
 * and analytics events.
 */
package com.briretia.paylater.challenge.otp

import android.os.Bundle
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import proto.ActionOuterClass

sealed class ChallengeUiEffect : MviSideEffect {
    data class VerifyOtpSuc(val token: String, val userId: String?) : ChallengeUiEffect()
    data class Loading(val isShowLoading: Boolean) : ChallengeUiEffect()
    data class NeedCaptcha(val destinationPath: String, val bundle: Bundle?) : ChallengeUiEffect()
    data class UpdateIvsToken(val ivsToken: String) : ChallengeUiEffect()
    data class ErrorToast(val code: String?, val msg: String?) : ChallengeUiEffect()
    data class ShowKeyboard(val isShow: Boolean) : ChallengeUiEffect()
    /**
     * Analytics event. Only action is required; the other fields are nullable and default to null,
     * and immediately defaults to false.
     */
    data class PostEvent(
        val action: ActionOuterClass.Action,
        val location: ETLocation? = null,
        val target: ETLocation? = null,
        val status: ETStatusMessage? = null,
        val extraMap: Map<*, *>? = null,
        val immediately: Boolean = false
    ) : ChallengeUiEffect()

    data class ShowVerificationFailedDialog(val code: String?, val msg: String?) : ChallengeUiEffect()
    data class ShowIvsConfigAlert(val extra: Any?) : ChallengeUiEffect()
    /**
     * Payload-free singleton, so every use refers to one shared instance.
     */
    object Empty : ChallengeUiEffect()
}
