/*
 * Suspending action that shows the activity's message popup when it is invoked.
 */
package com.briretia.moudle.credit.ui

import com.briretia.core.utils.showMessagePopup

class ShowPopupAction(private val activity: PersonalInformationEditActivity) {
    suspend operator fun invoke() {
        activity.showMessagePopup()
    }
}
