/*
 * Wraps one required, non-null card number string as a Serializable value.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CardNoReq(
    val cardNo: String
) : Serializable
