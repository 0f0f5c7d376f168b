/*
 * Serializable request holding one non-null transaction id; it is a plain class, not a data class.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

class MarkGiftCardUsedReq(
    val transactionId: String
) : Serializable
