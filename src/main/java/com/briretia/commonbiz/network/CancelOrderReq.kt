/*
 * Carries one required, non-null reason string, which has no default value.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CancelOrderReq(
    val reason: String
) : Serializable
