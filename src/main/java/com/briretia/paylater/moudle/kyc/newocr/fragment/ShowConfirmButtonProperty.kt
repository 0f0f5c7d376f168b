/*
 * Hand-built property reference to the Boolean CameraUIState.showConfirmButton.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import kotlin.jvm.internal.PropertyReference1Impl
import kyc.ocr.flow.CameraUIState

internal object ShowConfirmButtonProperty : PropertyReference1Impl(
    CameraUIState::class.java,
    "showConfirmButton",
    "getShowConfirmButton()Z",
    0
) {
    /**
     * The Boolean comes back boxed; a receiver that is not a CameraUIState, including null, throws
     * on the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as CameraUIState).showConfirmButton
    }
}
