/*
 * Hand-built property reference to CameraUIState.idTypeState, letting code that takes a property
 * reference read that field.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import kotlin.jvm.internal.PropertyReference1Impl
import kyc.ocr.flow.CameraUIState

/**
 * The owner class, the name and the JVM getter signature must match the real getter.
 */
internal object IdTypeStateProperty : PropertyReference1Impl(
    CameraUIState::class.java,
    "idTypeState",
    "getIdTypeState()Lcom/briretia/paylater/moudle/kyc/newocr/contract/IdTypeState;",
    0
) {
    /**
     * Only accepts a CameraUIState; any other receiver, including null, throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as CameraUIState).idTypeState
    }
}
