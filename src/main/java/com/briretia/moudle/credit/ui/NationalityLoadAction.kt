/*
 * Suspending action that fetches the activity's view model when it is invoked.
 */
package com.briretia.moudle.credit.ui

class NationalityLoadAction(private val activity: PersonalInformationEditActivity) {
    suspend operator fun invoke() {
        val viewModel = activity.getViewModel()
    }
}
