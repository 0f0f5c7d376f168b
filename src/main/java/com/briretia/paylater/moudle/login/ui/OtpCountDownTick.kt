/*
 * Updates the resend label on each countdown tick. For example, 42 seconds left gives the resend
 * text followed by "(42" plus the unit string and ")".
 */
package com.briretia.paylater.moudle.login.ui

import com.briretia.commonbiz.R

/**
 * Callback for each tick of the OTP countdown.
 */
internal class OtpCountDownTick(
    private val fragment: VerifyFragment
) : Function1<Long, Unit> {
    override fun invoke(secondsLeft: Long) {
        val resendText = fragment.resources.getString(R.string.resend)
        val unit = fragment.resources.getString(R.string.resend_unit)
        VerifyFragment.getBindingOf(fragment).verifyCodeResend.text = "$resendText ($secondsLeft$unit)"
    }
}
