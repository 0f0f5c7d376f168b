/*
 * Describes a saved bank account. asDefault is its only mutable field and may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class BankAccount(
    val bankAccountId: String?,
    val bankCode: String?,
    val bankName: String?,
    val last4: String?,
    val bankLogoUrl: String?,
    var asDefault: Boolean?
) : Serializable
