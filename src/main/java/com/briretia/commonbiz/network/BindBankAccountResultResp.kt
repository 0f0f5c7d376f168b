/*
 * Wraps a single nullable PaymentAsset in a Serializable holder, so the asset may be absent.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BindBankAccountResultResp(
    val bank: PaymentAsset?
) : Serializable
