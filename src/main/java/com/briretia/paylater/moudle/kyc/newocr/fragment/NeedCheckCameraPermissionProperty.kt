package com.briretia.paylater.moudle.kyc.newocr.fragment

import kotlin.jvm.internal.PropertyReference1Impl
import kyc.ocr.flow.CameraUiState

/**
 * Property name and JVM signature must match the CameraUiState getter exactly.
 */
internal object NeedCheckCameraPermissionProperty : PropertyReference1Impl(
    CameraUiState::class.java,
    "needCheckCameraPermission",
    "getNeedCheckCameraPermission()Z",
    0
) {
    /**
     * A receiver that is not a CameraUiState, including null, throws on the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as CameraUiState).needCheckCameraPermission
    }
}
