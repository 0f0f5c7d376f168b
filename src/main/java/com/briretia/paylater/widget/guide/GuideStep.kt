/*
 * Holds the full configuration of one guide step as an immutable Parcelable value: the title,
 * content and button texts, the overlay color, the cutout shape and corner radius, the highlighted
 * region as a RectF, and where the popup goes. Only cutoutShape and popupPosition have defaults,
 * ROUNDED_RECTANGLE and AUTO; every other field must be passed. Parcelize generates the Parcel
 * read and write code.
 */
package com.briretia.paylater.widget.guide

import android.graphics.RectF
import android.os.Parcelable
import com.briretia.paylater.widget.GuideOverlayDrawable
import kotlinx.parcelize.Parcelize

/**
 * 引导步骤数据类，封装每一步引导的所有配置
 * 职责：单一引导步骤的完整数据载体
 */
@Parcelize
data class GuideStep(
    val type: String?,
    val title: String?,
    val content: String,
    val cutoutShape: GuideOverlayDrawable.CutoutShape = GuideOverlayDrawable.CutoutShape.ROUNDED_RECTANGLE,
    val cornerRadius: Float,
    val overlayColor: Int,
    val highlightRegion: RectF,
    val highlightShape: GuideOverlayDrawable.CutoutShape,
    val nextButtonText: String,
    val finishButtonText: String,
    val popupPosition: PopupPosition = PopupPosition.AUTO
) : Parcelable {
    /**
     * 弹窗位置枚举
     */
    enum class PopupPosition {
        AUTO,     // 自动选择
        TOP,      // 顶部
        BOTTOM,   // 底部
        LEFT,     // 左侧
        RIGHT,    // 右侧
        CENTER    // 居中
    }
}
