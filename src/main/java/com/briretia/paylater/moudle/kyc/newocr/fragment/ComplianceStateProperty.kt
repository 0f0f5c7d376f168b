/*
 * Hand-built property reference to CameraUIState.complianceState, letting code that takes a
 * property reference read that field.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import kotlin.jvm.internal.PropertyReference1Impl
import kyc.ocr.flow.CameraUIState

/**
 * The owner class, the name and the JVM getter signature given here must match the real getter.
 */
internal object ComplianceStateProperty : PropertyReference1Impl(
    CameraUIState::class.java,
    "complianceState",
    "getComplianceState()Lcom/briretia/paylater/moudle/kyc/newocr/contract/ComplianceState;",
    0
) {
    /**
     * Only accepts a CameraUIState; any other receiver, including null, throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as CameraUIState).complianceState
    }
}
