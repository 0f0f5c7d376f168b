/*
 * Serializable guide result whose code and biz stay reassignable after construction.
 */
package com.briretia.core.bridge.bean

import java.io.Serializable

data class QrScanGuideData(
    var code: String? = null,
    var biz: QrScanBiz? = null,
    val message: QrScanGuideMessage? = null
) : Serializable
