/*
 * Holds three mutable, nullable strings, each defaulting to null, so it can be built empty.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ViewMyPoints(
    var directOffsetWorth: String? = null,
    var redeemVoucherText: String? = null,
    var luckyDrawText: String? = null
) : Serializable
