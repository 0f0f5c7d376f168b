package com.briretia.liveness

import androidx.annotation.DrawableRes

/**
 * 底部提示信息
 */
data class BottomTip(
    val showBottomRootView: Boolean,
    val showDashLine: Boolean,
    @DrawableRes val tipIcon: Int,
    val tipText: String
)
