package com.briretia.core.bridge.bean

import android.graphics.drawable.Drawable
import java.io.Serializable

/**
 * Unlike QrScanGuideMessage, biz, icon and body are required here; only header defaults to null.
 */
data class QrScanCardConfigItem(
    val header: String? = null,
    val biz: QrScanBiz,
    val icon: Drawable,
    val body: MutableList<QrScanGuideBody>
) : Serializable
