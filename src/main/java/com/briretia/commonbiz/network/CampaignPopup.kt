/*
 * Describes a campaign popup's location, buttons, image, schedule, targeting and trigger, where
 * code is the only non-null field.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CampaignPopup(
    val location: String?,
    val buttons: List<CampaignPopupButton>?,
    val code: String,
    val endTime: Long?,
    val frequency: String?,
    val imagePath: String?,
    val imageUrl: String?,
    val name: String?,
    val startTime: Long?,
    val targetUsers: List<String>?,
    val triggerCode: String?,
    val triggerCondition: CampaignTriggerCondition?,
    val style: String?
) : Serializable
