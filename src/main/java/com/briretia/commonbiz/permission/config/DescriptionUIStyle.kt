/*
 * Serializable text styling handed to Description.drawDescription: a size, a main and a secondary
 * color read from app color resources, and a gravity that defaults to centered horizontally.
 */
package com.briretia.commonbiz.permission.config

import android.view.Gravity
import com.briretia.commonbiz.R
import com.blankj.utilcode.util.Utils
import java.io.Serializable

data class DescriptionUIStyle(
    val textSize: Float = 14f,
    val textColor: Int = Utils.getApp().getColor(R.color.text_dark_black),
    val descTextColor: Int = Utils.getApp().getColor(R.color.text_dark_gray),
    val gravity: Int = Gravity.CENTER_HORIZONTAL
) : Serializable
