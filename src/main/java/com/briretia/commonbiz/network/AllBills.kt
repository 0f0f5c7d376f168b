/*
 * Holds an outstanding bill amount as a nullable String rather than a number.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class AllBills(
    val outstandingBillAmount: String?
) : Serializable
