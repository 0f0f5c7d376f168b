/*
 * Immutable Serializable bind-account result in which every field is nullable, so readers must
 * null-check each one.
 */
package com.briretia.thirdparty.network

import java.io.Serializable

data class BindBankAccountResp(
    val redirectUrl: String?,
    val rBankToken: String?,
    val eddarBank: String?,
    val bindAccountId: String?,
    val externalBrowser: Boolean?
) : Serializable
