/*
 * Serializable pairing of a ToastType with the text to show.
 */
package com.briretia.paylater.widget.webview.common

import com.briretia.core.utils.ToastType
import java.io.Serializable

data class ShowToastRequest(
    val type: ToastType,
    val content: String
) : Serializable
