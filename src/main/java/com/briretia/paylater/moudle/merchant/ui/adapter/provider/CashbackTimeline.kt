package com.briretia.paylater.moudle.merchant.ui.adapter.provider

import java.io.Serializable

/**
 * Timeline 数据类
 */
data class CashbackTimeline(
    val start: CashbackTimelineItem?,
    val middle: CashbackTimelineItem?,
    val end: CashbackTimelineItem?
) : Serializable
