/*
 * Groups an optional list of popups with an optional floating button; either may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class Campaigns(
    val popUps: List<CampaignPopup>?,
    val floatingButton: FloatingButton?
) : Serializable
