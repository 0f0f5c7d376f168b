/*
 * Pairs nullable extra and version strings, and @Keep protects the class from code shrinking.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ModelExtras(
    val extra: String?,
    val version: String?
) : Serializable
