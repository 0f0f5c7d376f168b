/*
 * Carries an IC number, bank code, default flag and redirect URL; only frontendRedirectUrl has a
 * default, so callers must supply the other three.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BindBankAccountReq(
    val icNumber: String,
    val bankCode: String,
    val frontendRedirectUrl: String = "",
    val asDefault: Boolean
) : Serializable
