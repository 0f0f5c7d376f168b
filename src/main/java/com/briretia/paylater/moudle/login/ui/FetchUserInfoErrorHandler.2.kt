package com.briretia.paylater.moudle.login.ui

import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.utils.LoginAnalytics

private class FetchUserInfoErrorHandler(private val isFirstLogin: String?, private val fragment: VerifyFragment) {
    suspend operator fun invoke(
        e: Throwable?,
        code: String?,
        msg: String?
    ) {
        LoginAnalytics.track(
            false,
            msg,
            code,
            isFirstLogin
        )
        LoadingDialogUtils.dismiss()
        // The OTP field is cleared on every failure so the code must be typed again.
        fragment.getBindingOf.otpInput.setText("")
        if (e is AtomeHttpException) {
            // BANNED_USER HTTP errors show no toast here. Other HTTP errors and non-HTTP errors
            // show msg only when it is non-null.
            if (e.meta.code != "BANNED_USER") {
                msg?.let { ToastUtils.show(it, ToastType.FAIL) }
            }
        } else if (msg != null) {
            ToastUtils.show(msg, ToastType.FAIL)
        }
    }
}
