/*
 * Points earned and held for a payment. Both counts default to 0 when a Kotlin caller omits them.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class AtomePlusPayInfo(
    val pointsEarn: Int = 0,
    val totalPoints: Int = 0,
    val extraTag: String?,
    val hitCollectionCap: Boolean?,
    val pointsRedeemAmountString: String?,
) : Serializable
