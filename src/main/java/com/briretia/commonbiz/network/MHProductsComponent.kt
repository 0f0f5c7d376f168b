/*
 * Pairs a required Sku list with a required updatedCnt count.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MHProductsComponent(
    val updatedCnt: Int,
    val products: List<Sku>,
) : Serializable
