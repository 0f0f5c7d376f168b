package com.briretia.paylater.moudle.kyc.newocr.fragment

import kotlin.jvm.internal.PropertyReference1Impl
import kyc.ocr.flow.CameraUIState

/**
 * Property name and JVM signature must match the CameraUIState getter exactly.
 */
internal object NeedCheckCameraPermissionProperty : PropertyReference1Impl(
    CameraUIState::class.java,
    "needCheckCameraPermission",
    "getNeedCheckCameraPermission()Z",
    0
) {
    /**
     * A receiver that is not a CameraUIState, including null, throws on the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as CameraUIState).needCheckCameraPermission
    }
}
