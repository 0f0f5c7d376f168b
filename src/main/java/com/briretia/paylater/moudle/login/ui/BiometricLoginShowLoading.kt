/*
 * Suspending callback that shows the shared loading dialog when invoked.
 */
package com.briretia.paylater.moudle.login.ui

import com.briretia.core.utils.LoadingDialogUtils

private class BiometricLoginShowLoading : suspend () -> Unit {
	override suspend fun invoke() = LoadingDialogUtils.show()
}
