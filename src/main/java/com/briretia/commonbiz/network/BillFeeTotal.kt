/*
 * Groups fee lines under a total payable amount, also held as text.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BillFeeTotal(
    val totalPayable: String,
    val fees: List<BillFeeDetail>
) : Serializable
