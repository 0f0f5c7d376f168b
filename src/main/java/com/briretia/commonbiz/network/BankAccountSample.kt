/*
 * Pairs a masked account number, which is never null, with an optional bankLogoUrl of type
 * BankCardResp.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BankAccountSample(
    val maskedAccountNo: String,
    val bankLogoUrl: BankCardResp?
) : Serializable
