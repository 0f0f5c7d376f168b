/*
 * Hand-built property reference to CameraUIState.idCardFrontState, letting code that takes a
 * property reference read that field.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import kotlin.jvm.internal.PropertyReference1Impl
import kyc.ocr.flow.CameraUIState

/**
 * The owner class, the name and the JVM getter signature given here must match the real getter.
 */
internal object IdCardFrontStateProperty : PropertyReference1Impl(
    CameraUIState::class.java,
    "idCardFrontState",
    "getIdCardFrontState()Lcom/briretia/paylater/moudle/kyc/newocr/contract/IdCardState;",
    0
) {
    /**
     * Casts without checking, so a receiver other than CameraUIState throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as CameraUIState).idCardFrontState
    }
}
