/*
 * Bundles a signature, a Long timestamp and a publicKey, all three required and non-null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BiometricsEnableRequest(val signature: String, val timestamp: Long, val publicKey: String) : Serializable
