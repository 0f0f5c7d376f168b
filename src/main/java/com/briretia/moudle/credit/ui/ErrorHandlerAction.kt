/*
 * Suspending error handler that passes the activity to unregisterPopup when a call fails.
 */
package com.briretia.moudle.credit.ui

import com.briretia.core.utils.unregisterPopup

class ErrorHandlerAction(private val activity: PersonalInformationEditActivity) {
    suspend operator fun invoke(error: Throwable, code: String?, message: String?) {
        unregisterPopup(activity)
    }
}
