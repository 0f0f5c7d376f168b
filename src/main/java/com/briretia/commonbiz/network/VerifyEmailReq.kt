/*
 * The email is a var, so it can change after construction; the scenario cannot.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VerifyEmailReq(
    var email: String,
    val scenario: String
) : Serializable
