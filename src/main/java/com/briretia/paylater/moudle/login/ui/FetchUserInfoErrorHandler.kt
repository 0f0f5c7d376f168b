/*
 * Handles a failed user-info load after login: it closes the loading dialog, reports the failed
 * login with its code and message, then shows the message as a failure toast.
 */
package com.briretia.paylater.moudle.login.ui

import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.utils.LoginAnalytics

private class FetchUserInfoErrorHandler(
	private val isFirstLogin: String?,
	// Given on the OTP screen, whose handler also clears the code field.
	private val fragment: VerifyFragment? = null,
) : suspend (Throwable?, String?, String?) -> Unit {
	override suspend fun invoke(error: Throwable?, statusCode: String?, message: String?) {
		LoadingDialogUtils.dismiss()
		LoginAnalytics.trackLogin(
			loginResult = false,
			failureReason = message,
			failureCode = statusCode,
			isFirstLogin = isFirstLogin,
		)
		fragment?.getBindingOf?.otpInput?.setText("")

		when (error) {
			is AtomeHttpException -> {
				// Banned-user HTTP errors get no toast here; every other error shows the message
				// when one is present.
				if ("BANNED_USER" != error.meta.code) {
					message?.let {
						ToastUtils.showText(
							it,
							ToastType.FAIL
						)
					}
				}
			}
			else -> message?.let { ToastUtils.showText(it, ToastType.FAIL) }
		}
	}
}
