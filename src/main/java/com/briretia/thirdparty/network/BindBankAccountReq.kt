/*
 * Immutable Serializable value holding an IC number, bank code, redirect URL and default-account
 * flag; only the redirect URL may be omitted.
 */
package com.briretia.thirdparty.network

import java.io.Serializable

data class BindBankAccountReq(
    val icNumber: String,
    val bankCode: String,
    val frontendRedirectUrl: String = "",
    val asDefault: Boolean
) : Serializable
