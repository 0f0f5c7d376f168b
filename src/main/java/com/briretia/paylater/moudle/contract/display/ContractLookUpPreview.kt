/*
 * Serializable summary of one contract: its ids, optional name and location, and whether it can be
 * downloaded.
 */
package com.briretia.paylater.moudle.contract.display

import java.io.Serializable

data class ContractLookUpPreview(
    val id: String,
    val code: String,
    val displayName: String?,
    val location: String?,
    val downloadSupported: Boolean,
) : Serializable
