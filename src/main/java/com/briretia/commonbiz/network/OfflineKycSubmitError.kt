/*
 * Immutable, serializable record of a code, a message and two untyped payloads.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OfflineKycSubmitError(
    val code: String?,
    val message: String?,
    val data: Any?,
    val extra: Any?
) : Serializable
