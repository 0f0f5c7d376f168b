package com.briretia.paylater.helper.popup

import com.briretia.commonbiz.network.CampaignPopup

/** The conditions a campaign popup waits for: its trigger code, when it has one. */
object CampaignConditions {
    fun requiredFor(popup: CampaignPopup): Set<String> = setOfNotNull(popup.triggerCode?.takeIf { it.isNotEmpty() })
}

/**
 * Whether a campaign popup may show now: inside its start/end time (an absent bound is open) and
 * by its frequency: "EVERY_TIME" always, any other only while it was never shown (lastShownAt 0).
 */
object CampaignShowPolicy {
    fun shouldShow(popup: CampaignPopup, lastShownAt: Long, now: Long = System.currentTimeMillis()): Boolean {
        if (popup.startTime != null && now < popup.startTime) return false
        if (popup.endTime != null && now > popup.endTime) return false
        return popup.frequency == "EVERY_TIME" || lastShownAt == 0L
    }
}
