/*
 * Suspending action that removes the activity's popup first and then submits the information.
 */
package com.briretia.moudle.credit.ui

import com.briretia.core.utils.unregisterPopup

class UnregisterPopupAction(private val activity: PersonalInformationEditActivity) {
    suspend operator fun invoke(data: Any?) {
        activity.unregisterPopup()
        activity.submitInformation()
    }
}
