/*
 * Runs the local guide's SDK start step and reports its outcome as events. An InitSdkAction
 * launches a coroutine that fetches a license from the repository and passes it to the service. It
 * then maps the result code to a next-page event, a license-expired event or a failure toast.
 */
package com.briretia.liveness.vm

import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo
import com.briretia.paylater.moudle.kyc.liveness.LivenessService
import kotlinx.coroutines.launch

class LocalGuideViewModel(
    private val livenessService: LivenessService,
    private val livenessRepo: LivenessRepo
) : AbstractMviViewModel<LocalGuideState, MviIntent, LocalGuideEvent>(LocalGuideState.InitialState) {

    private fun initSdk() {
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared, and
        // each InitSdkAction starts its own coroutine.
        viewModelScope.launch {
            val licenseFlow = livenessRepo.fetchLivenessLicense()
            val results = livenessService.submitLivenessFrames(licenseFlow)
            when (results.code) {
                "SUCCESS" -> {
                    sendEvent(LocalGuideEvent.GotoNextPage(results.license))
                }

                "LICENSE_EXPIRE" -> {
                    sendEvent(LocalGuideEvent.LicenseExpired)
                }

                else -> {
                    // Any other code shows a failure toast with the result's message or, if that
                    // is null, a fallback string resource.
                    sendCommonEvent(
                        ViewAction.ShowToast(
                            ToastType.FAIL,
                            results.message ?: ViewUtils.getString(R.string.string_liveness_deviced_failed)
                        )
                    )
                }
            }
        }
    }

    override fun handleAction(intent: MviIntent) {
        // Intents that are not a LocalGuideAction throw ClassCastException here.
        handleAction(intent as LocalGuideAction)
    }

    protected fun handleAction(action: LocalGuideAction) {
        when (action) {
            is LocalGuideAction.InitSdkAction -> initSdk()
        }
    }
}
