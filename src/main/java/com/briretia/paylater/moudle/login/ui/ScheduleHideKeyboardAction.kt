/*
 * Schedules the keyboard to hide for the verify fragment, then shows the loading dialog.
 */
package com.briretia.paylater.moudle.login.ui

import com.briretia.core.utils.LoadingDialogUtils

internal class ScheduleHideKeyboardAction(private val fragment: VerifyFragment) {
    suspend operator fun invoke() {
        VerifyFragment.scheduleHideKeyboardFrom(fragment)
        LoadingDialogUtils.show()
    }
}
