/*
 * Wraps one non-null token string in a Serializable value class.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Equality and hashing compare the token alone.
 */
data class EmailOtpResp(
    val token: String
) : Serializable
