/*
 * Serializable, nullable record of one contract to sign, carried inside ContractDisplay.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ContractDescriptionDesc(
    val code: String?,
    val displayName: String?,
    val template: String?,
    val version: String?
) : Serializable
