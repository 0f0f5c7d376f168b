/*
 * Reacts to a camera permission result for the front or back capture: when authorized it resets
 * that side's view model state and shows the camera for it, and any other status asks the fragment
 * to land or exit.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

import com.briretia.commonbiz.widget.PermissionStatus

internal class PermissionStatusHandler(
    private val isFront: Boolean,
    private val fragment: OcrCameraWithIqaFragment,
) : kotlin.jvm.functions.Function1<PermissionStatus, Unit> {
    override fun invoke(permissionStatus: PermissionStatus) {
        when (permissionStatus) {
            PermissionStatus.authorized -> {
                if (isFront) {
                    fragment.ocrModuleViewModelOf().resetFrontState()
                    fragment.showCamera(true)
                } else {
                    fragment.ocrModuleViewModelOf().resetBackState()
                    fragment.showCamera(false)
                }
            }

            else -> {
                fragment.onLandingOrExitRequested()
            }
        }
        // Runs for every status after the fragment reacts, so the camera service is told about
        // denials as well as grants.
        fragment.ocrCameraService.onPermissionStatus(permissionStatus)
    }
}
