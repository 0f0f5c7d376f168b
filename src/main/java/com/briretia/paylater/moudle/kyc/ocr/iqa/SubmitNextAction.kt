package com.briretia.paylater.moudle.kyc.ocr.iqa

import androidx.core.os.bundleOf

internal class SubmitNextAction(
    private val fragment: OcrCameraWithIqaFragment,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // Nothing is posted once the fragment is detached, so a late callback cannot advance the
        // flow.
        if (fragment.isAdded) {
            // Tells the hosting activity to move on to the next step
            fragment.activity?.supportFragmentManager?.setFragmentResult(
                "fragment_request_key_camera",
                bundleOf("fragment_action_next" to true)
            )
        }
    }
}
