/*
 * Builds an OTP channel from the first entry of the first map, or returns null.
 */
package com.briretia.paylater.utils

import com.briretia.commonbiz.network.OTPChannel

object OtpChannelPicker {
    fun pickOtpChannel(otpChannels: List<Map<String, String>>): OTPChannel? {
        // A lone map is used whatever its key; first() throws if that map is empty.
        if (otpChannels.size == 1) {
            return OTPChannel(
                otpChannels[0].entries.first().key,
                otpChannels[0].entries.first().value
            )
        }
        // With several maps, only a first map containing an SMS key is used, still taking its
        // first entry.
        if (otpChannels.getOrNull(0)?.keys?.contains("SMS") == true) {
            return OTPChannel(
                otpChannels[0].entries.first().key,
                otpChannels[0].entries.first().value
            )
        }
        return null
    }
}
