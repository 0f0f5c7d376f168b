/*
 * Holds bill flags, current and all-bills details and a currency; every field is nullable, so any
 * may be absent.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BillsId(
    val hasBill: Boolean?,
    val clearBill: Boolean?,
    val currentBillsInfo: CurrentBills?,
    val allBillsInfo: AllBills?,
    val currency: String?
) : Serializable
