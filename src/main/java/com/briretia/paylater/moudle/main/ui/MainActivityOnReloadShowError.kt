/*
 * Suspend reload-error handler that ignores the error, action id and trace id and shows the
 * activity's error view.
 */
package com.briretia.paylater.moudle.main.ui


class MainActivityOnReloadShowError(private val activity: MainActivity) : suspend (Throwable, String, String?) -> Unit {
    override suspend fun invoke(e: Throwable, actionId: String, traceId: String?) {
        activity.showErrorView()
    }
}
