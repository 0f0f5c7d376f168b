/*
 * Toast kinds, which Gson maps to and from normal, success and failed.
 */
package com.briretia.core.utils

import com.google.gson.annotations.SerializedName

enum class ToastType {
    @SerializedName("normal")
    NORMAL,

    @SerializedName("success")
    SUC,

    @SerializedName("failed")
    FAIL,
}
