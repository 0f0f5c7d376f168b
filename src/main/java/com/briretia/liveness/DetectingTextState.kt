package com.briretia.liveness

import androidx.annotation.ColorInt
import com.briretia.biometrics.R
import com.briretia.core.utils.ViewUtils

/**
 * 用来表示正在检测中的文字状态
 */
data class DetectingTextState(
    val isShow: Boolean = false,
    val text: String = "",
    @ColorInt val textColor: Int = ViewUtils.getColor(R.color.text_dark),
)
