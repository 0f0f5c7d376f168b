/*
 * Sealed set of MVI intents for the OTP challenge screen. Init starts the screen with a token, a
 * channel list and alternative-challenge options; the other intents send an OTP over one channel,
 * request a Pow calculation at a level, or submit an entered code.
 */
package com.briretia.paylater.challenge.otp

import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.network.OTPChannel

sealed class ChallengeOtpUiAction : MviIntent {
    data class Init(
        val token: String,
        val otpChannels: ArrayList<Map<String, String>>,
        val alternativeChallenge: String?,
        val displayOtpAlternative: Boolean
    ) : ChallengeOtpUiAction()

    /**
     * captchaType and captchaToken default to null, so a send can be built without captcha data.
     */
    data class SendOtpUIAction(
        val token: String,
        val otpChannel: OTPChannel,
        val captchaType: String? = null,
        val captchaToken: String? = null
    ) : ChallengeOtpUiAction()

    data class ToCalculatePowUIAction(val token: String, val level: Int) : ChallengeOtpUiAction()
    data class VerifyOtpUIAction(val otp: String) : ChallengeOtpUiAction()
}
