/*
 * Holds a contract description's text, its detail entries and link strings, and any of them may be
 * null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ContractDescription(

    val text: String?,

    val descContracts: List<ContractDescriptionDesc>?,

    val hrefLinks: List<String>?

) : Serializable
