package com.briretia.paylater.moudle.login.ui

import com.briretia.core.utils.LoadingDialogUtils

private class ScheduleHideKeyboardAction(private val fragment: VerifyFragment) {
    /**
     * Hides the keyboard, then shows loading; the success and error handlers dismiss it.
     */
    suspend operator fun invoke() {
        fragment.scheduleHideKeyboard()
        LoadingDialogUtils.show()
    }
}
