/*
 * Gson maps the JSON strings success and failed onto these two constants.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.annotations.SerializedName

enum class JsBridgeToastType {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("failed")
    FAILED,
}
