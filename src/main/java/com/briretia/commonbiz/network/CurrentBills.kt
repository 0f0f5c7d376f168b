/*
 * Serializable bill summary whose fields may all be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CurrentBills(

    val outstandingBillAmount: String?,
    val dueDatetime: Long?,
    val dueDateString: String?,
    val status: String?,
    val clearBill: Boolean?
) : Serializable {

    /**
     * Exact, case-sensitive match, so a null status yields false.
     */
    fun isOverDue() = status == "OVERDUE"
}
