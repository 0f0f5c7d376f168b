/*
 * Hand-built property reference to CameraUIState.cameraPreState, letting code that takes a
 * property reference read that field.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import kotlin.jvm.internal.PropertyReference1Impl
import kyc.ocr.flow.CameraUIState

/**
 * The owner class, the name and the JVM getter signature given here must match the real getter.
 */
internal object CameraPreStateProperty : PropertyReference1Impl(
    CameraUIState::class.java,
    "cameraPreState",
    "getCameraPreState()Lcom/briretia/paylater/moudle/kyc/newocr/contract/CameraPreState;",
    0
) {
    /**
     * Only accepts a CameraUIState; any other receiver, including null, throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as CameraUIState).cameraPreState
    }
}
