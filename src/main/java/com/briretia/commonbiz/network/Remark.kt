/*
 * Serializable remark of a type and text; TYPE_HIGHLIGHT_TIMER is its one declared type value.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Remark(val type: String?, val text: String?) : Serializable {
    companion object {
        const val TYPE_HIGHLIGHT_TIMER = "HIGHLIGHT_TIMER"
    }
}
