/*
 * Suspend reload hook that switches the activity to its loading view.
 */
package com.briretia.paylater.moudle.main.ui

class MainActivityOnReloadShowLoading(private val activity: MainActivity) : suspend () -> Unit {

    override suspend fun invoke() {
        activity.showLoadingView()
    }
}
