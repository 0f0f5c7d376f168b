/*
 * Turns liveness actions into state changes and effects through the MVI base class. Navigation
 * actions only rewrite the navigation field of the state. A device check runs in a fixed order:
 * initialise the SDK, check device support, fetch a license in a coroutine, then verify that
 * license. Only a verified or expired license emits an effect; every other failure shows the same
 * failure toast.
 */
package com.briretia.liveness

import androidx.lifecycle.viewModelScope
import com.briretia.biometrics.LivenessServiceImpl
import com.briretia.biometrics.R
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.BaseEffect
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.getResString
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo
import kotlinx.coroutines.launch

class LivenessPageViewModel(
    private val livenessService: LivenessServiceImpl,
    private val livenessRepo: LivenessRepo
) : AbstractMviViewModel<LivenessState, LivenessAction, LivenessEffect>(LivenessState()) {


    /**
     * SetState copies the given navigation in as is; Navigate builds a new navigation from the
     * flag.
     */
    override fun onAction(action: LivenessAction) {
        when (action) {
            is LivenessAction.SetState -> setState { copy(navigation = action.state) }
            is LivenessAction.Navigate -> setState {
                copy(
                    navigation = LivenessNavigation(
                        if (action.isLandingPage == true) {
                            FragmentName.LANDING_PAGE
                        } else {
                            FragmentName.GUIDE_PAGE
                        }
                    )
                )
            }
            LivenessAction.CheckDevice -> checkLivenessDevice()
        }
    }

    private fun checkLivenessDevice() {
        // The SDK is set up again on every CheckDevice action, before the support check, which
        // depends on it.
        livenessService.initSdk()
        if (!livenessService.isDeviceSupported()) {
            showToast(BaseEffect.ToastMessage(ToastType.FAIL, getResString(com.briretia.commonbiz.R.string.string_liveness_deviced_failed)))
            return
        }

        // The license work is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            val response = livenessService.fetchLicense(livenessRepo.getLicense())

            // Any code other than "SUCCESS", such as a business error, ends the check with the
            // toast and no effect.
            if (response.code != "SUCCESS") {
                showToast(BaseEffect.ToastMessage(ToastType.FAIL, getResString(R.string.string_liveness_deviced_failed)))
                return@launch
            }
            // If the response has no data, the license is null and is passed to the check as null.
            val result = livenessService.checkLicense(response.data?.license)

            // Only "SUCCESS" and "LICENSE_EXPIRE" send effects; any other result, including null,
            // just shows the toast.
            when (result) {
                "SUCCESS" -> sendEffect(LivenessEffect.Success)
                "LICENSE_EXPIRE" -> sendEffect(LivenessEffect.LicenseExpired)
                else -> {
                    showToast(BaseEffect.ToastMessage(ToastType.FAIL, getResString(com.briretia.commonbiz.R.string.string_liveness_deviced_failed)))
                }
            }
        }
    }
}
