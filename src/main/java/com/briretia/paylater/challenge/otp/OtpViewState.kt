/*
 * Sealed choice of the OTP view to show: the channel list alone, code input together with channel
 * selection, or code input for one fixed channel.
 */
package com.briretia.paylater.challenge.otp

import com.briretia.commonbiz.network.OTPChannel

sealed class OtpViewState {
    data class OTPChannelSelection(
        val otpChannels: ArrayList<Map<String, String>> = ArrayList()
    ) : OtpViewState()

    data class OTPInputWithChannelSelection(
        val otpChannel: OTPChannel,
        val otpChannels: ArrayList<Map<String, String>>
    ) : OtpViewState()

    /**
     * Unlike OTPInputWithChannelSelection, otpChannels defaults to an empty list here.
     */
    data class OTPInputWithoutChannelSelection(
        val otpChannel: OTPChannel,
        val otpChannels: ArrayList<Map<String, String>> = ArrayList()
    ) : OtpViewState()
}
