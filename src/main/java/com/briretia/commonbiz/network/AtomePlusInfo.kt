/*
 * Carries a points balance plus an optional redeem minimum, cap message and points options.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class AtomePlusInfo(
    val totalPoints: Int,
    val pointsMinRedeem: Int?,
    val hitCapMessage: String?,
    val intervalList: List<AtomePoints>?
) : Serializable
