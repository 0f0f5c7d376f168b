/*
 * Serializable card sample pairing a non-null brand with non-null last4.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CardSample(
    val brand: String,
    val last4: String
) : Serializable
