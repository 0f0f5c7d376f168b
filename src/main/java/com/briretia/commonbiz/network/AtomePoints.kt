/*
 * Pairs a points count with an amount string. Only isSelected can change after construction.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class AtomePoints(
    val points: Int,
    val amount: String,
    val currency: String,
    var isSelected: Boolean
) : Serializable
