/*
 * Shows the activity's loading dialog while an OTP request runs.
 */
package com.briretia.paylater.moudle.login.ui

import com.briretia.core.utils.LoadingDialogUtils

internal suspend fun ShowOtpLoading(fragment: VerifyFragment) {
    LoadingDialogUtils.showLoading(fragment.activity)
}
