/*
 * Serializable request value holding a single transaction id.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VoucherPartyUsedReq(val transactionId: String) : Serializable
