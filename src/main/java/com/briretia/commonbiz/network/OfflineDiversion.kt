/*
 * Serializable payload with a required web version and a user id defaulting to null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OfflineDiversion(
    val userId: String? = null,
    val webVersion: String
): Serializable
