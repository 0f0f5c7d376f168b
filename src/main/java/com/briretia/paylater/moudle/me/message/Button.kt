/*
 * Holds a message's action button label and target URL, parsed by Gson and Serializable for intent
 * extras.
 */
package com.briretia.paylater.moudle.me.message

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Button(
    @SerializedName("text") var text: String? = null,
    @SerializedName("url") var url: String? = null
) : Serializable
