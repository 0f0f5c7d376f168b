/*
 * Serializable data class wrapping one non-null status string; equality compares only that string.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class NDIDDOPAResult(
    val status: String
) : Serializable
