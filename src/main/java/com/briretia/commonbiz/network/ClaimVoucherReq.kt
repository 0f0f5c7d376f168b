/*
 * Plain location holder, marked @Keep so code shrinking leaves it intact.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep

@Keep
data class ClaimVoucherReq(
    val location: String
)
