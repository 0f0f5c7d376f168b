/*
 * Five nullable fields, among them redirectUrl and an externalBrowser flag, so callers must handle
 * any being null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BindBankAccountResp(
    val redirectUrl: String?,
    val rBankToken: String?,
    val eddarBank: String?,
    val bindAccountId: String?,
    val externalBrowser: Boolean?
) : Serializable
