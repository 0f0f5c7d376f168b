package com.briretia.core.utils.deviceinfo.module.bluetooth

import androidx.annotation.Keep
import json.JsonField
import java.io.Serializable

@Keep
data class BlueToothInfo(
    @JsonField("macAddress")
    var macAddress: String? = null,
    @JsonField("name")
    var name: String? = null,
    @JsonField("state")
    var state: Int = 0,
): Serializable
