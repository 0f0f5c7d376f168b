/*
 * Holds one campaign's display, timing and click settings for a user as a single row; only userId
 * and code must be given, and every other field is nullable or has a default.
 */
package com.briretia.commonbiz.db.entity

import androidx.annotation.Keep

@Keep
data class CampaignEntity(
    val userId: String,
    val showTime: Long? = null,
    val code: String,
    val endTime: Long?,
    val frequency: String?,
    val imagePath: String?,
    val imageUrl: String?,
    val name: String?,
    val startTime: Long?,
    val targetUsers: String?,
    val triggerCode: String?,
    val buttonActionStatus: String?,
    val linkType: String?,
    val title: String?,
    val url: String?,
    val clickPath: String?,
    val clickUrl: String?,
    val unclickPath: String?,
    val unclickUrl: String?,
    val id: Int = 0
)
