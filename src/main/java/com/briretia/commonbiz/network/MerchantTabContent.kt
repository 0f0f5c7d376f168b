/*
 * Pairs a type string with a list of MHUpdateTabComponents modules, serializable as one unit.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MerchantTabContent(
    val type: String,
    val modules: List<MHUpdateTabComponents>
) : Serializable
