package com.briretia.core.deeplink

import androidx.annotation.Keep

/**
 * One entry of a deep link's "extraInfo" list, read from its JSON with Gson: an attribute name
 * and its value, e.g. {"attr": "merchantBrandId", "value": "123"}.
 */
@Keep
data class DeepLinkExtraInfo(
    val attr: String? = null,
    val value: String? = null,
)
