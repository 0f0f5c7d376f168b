/*
 * Serializable card setup pairing a biz value and drawable resource icon with mutable guide body
 * entries.
 */
package com.briretia.core.bridge.bean

import androidx.annotation.DrawableRes
import java.io.Serializable

data class QrScanCardConfigItem(
    val header: String? = null,
    val biz: QrScanBiz,
    @DrawableRes val icon: Int,
    val body: MutableList<QrScanGuideBody>
) : Serializable
