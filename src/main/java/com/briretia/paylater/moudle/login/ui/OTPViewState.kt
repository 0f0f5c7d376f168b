/*
 * Three states of the OTP screen, covering channel selection and code input.
 */
package com.briretia.paylater.moudle.login.ui

enum class OTPViewState {
    OTP_CHANNEL_SELECTION,
    OTP_INPUT_WITHOUT_CHANNEL_SELECTION,
    OTP_INPUT_WITH_CHANNEL_SELECTION
}
