/*
 * Wraps a single non-null email string to be validated.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class EmailValidateReq(
    val email: String
): Serializable
