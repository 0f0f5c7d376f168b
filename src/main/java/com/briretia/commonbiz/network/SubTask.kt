/*
 * Serializable task record whose fields are all nullable, carrying display, reward, status and
 * trigger-count data.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * Trigger counts are typed as Number, so they need converting before arithmetic.
 */
data class SubTask(
    val id: String?,
    val displayName: String?,
    val businessLine: String?,
    val bizLineText: String?,
    val bizLineIconUrl: String?,
    val rewardType: String?,
    val rewardDisplayInfo: String?,
    val displayStatus: String?,
    val requiredTriggerCount: Number?,
    val hadTriggeredCount: Number?,
    val actionUrl: String?,
    val type: String?,
) : Serializable
