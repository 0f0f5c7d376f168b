/*
 * A RewardData subtype whose fields, points included, are nullable strings.
 */
package com.briretia.commonbiz.network

data class PointsCampaign(
    val id: String?,
    val actionUrl: String?,
    val points: String?
) : RewardData()
