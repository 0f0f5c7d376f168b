/*
 * Serializable outlet record where only id is required, and @Keep shields the class from code
 * shrinking.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OfflineOutlet(
    val address: String?,
    val displayName: String?,
    val id: String,
    val distance: String?
) : Serializable
