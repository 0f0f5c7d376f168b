/*
 * Serializable wrapper around a single non-null email address string.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CheckEmail(
    val email: String
) : Serializable
