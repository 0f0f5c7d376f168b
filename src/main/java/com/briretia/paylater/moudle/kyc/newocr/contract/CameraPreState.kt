package com.briretia.paylater.moudle.kyc.newocr.contract

/**
 * 相机预览区状态：预览是否可见、底色、提示与提示图标
 */
data class CameraPreState(
    val cameraViewVisible: Boolean,
    val backgroundColor: Int,
    val tipsTextVisible: Boolean,
    val tipsIconVisible: Boolean,
    val tipsIcon: Int
)
