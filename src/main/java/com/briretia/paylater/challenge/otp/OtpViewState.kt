package com.briretia.paylater.challenge.otp

import com.briretia.commonbiz.network.OTPChannel

sealed class OtpViewState {
    data class OTPChannelSelection(
        val otpChannels: ArrayList<OTPChannel> = ArrayList()
    ) : OtpViewState()

    data class OTPInputWithChannelSelection(
        val otpChannel: OTPChannel,
        val otpChannels: ArrayList<OTPChannel>
    ) : OtpViewState()

    /**
     * otpChannels defaults to empty here, whereas OTPInputWithChannelSelection requires the list.
     */
    data class OTPInputWithoutChannelSelection(
        val otpChannel: OTPChannel,
        val otpChannels: ArrayList<OTPChannel> = ArrayList()
    ) : OtpViewState()
}
