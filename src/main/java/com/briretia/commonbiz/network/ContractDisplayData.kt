/*
 * Serializable wrapper around the list of ContractDisplay entries to present.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ContractDisplayData(
    val displayContracts: List<ContractDisplay>
) : Serializable
