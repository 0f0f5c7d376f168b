package com.briretia.paylater.moudle.kyc.newocr.fragment

import kotlin.jvm.internal.PropertyReference1Impl
import kyc.ocr.flow.CameraUIState

/**
 * The trailing "Z" marks a Boolean getter; a type change must update it.
 */
internal object ShowIdTypeSelectionProperty : PropertyReference1Impl(
    CameraUIState::class.java,
    "showIdTypeSelection",
    "getShowIdTypeSelection()Z",
    0
) {
    /**
     * Only accepts a CameraUIState; any other receiver, including null, throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as CameraUIState).showIdTypeSelection
    }
}
