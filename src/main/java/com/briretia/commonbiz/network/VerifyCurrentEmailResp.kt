/*
 * Holds a single non-null boolean result and implements java.io.Serializable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VerifyCurrentEmailResp(
    val result: Boolean
) : Serializable
