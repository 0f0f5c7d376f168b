/*
 * Wraps one required boolean, insuranceToggle, which has no default value.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CampaignTriggerCondition(
    val insuranceToggle: Boolean
) : Serializable
