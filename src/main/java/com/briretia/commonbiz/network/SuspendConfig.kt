/*
 * Serializable pairing of a nullable Cta with a nullable description text.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SuspendConfig(
    val cta: Cta?,
    val description: String?
) : Serializable
