package com.briretia.paylater.moudle.kyc.newocr.fragment

import kotlin.jvm.internal.PropertyReference1Impl
import kyc.ocr.flow.CameraUiState

/**
 * Renaming cameraPreState or moving CameraPreState means updating this name and signature
 * together.
 */
internal object CameraPreStateProperty : PropertyReference1Impl(
    CameraUiState::class.java,
    "cameraPreState",
    "getCameraPreState()Lcom/briretia/paylater/moudle/kyc/newocr/contract/CameraPreState;",
    0
) {
    /**
     * Only accepts a CameraUiState; any other receiver, including null, throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as CameraUiState).cameraPreState
    }
}
