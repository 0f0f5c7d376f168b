/*
 * Describes a card by nullable brand and type strings and a required usable flag.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CardBinType(
    val brand: String?,
    val usable : Boolean,
    val cardType : String?,
) : Serializable
