/*
 * Shows the shared loading dialog; the login handlers close it with dismissLoading.
 */
package com.briretia.paylater.moudle.login.ui

import com.briretia.core.utils.LoadingDialogUtils

internal suspend fun showLoadingDialog() {
    LoadingDialogUtils.showLoading()
}
