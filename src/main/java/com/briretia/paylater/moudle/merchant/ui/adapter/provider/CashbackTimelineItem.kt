package com.briretia.paylater.moudle.merchant.ui.adapter.provider

import java.io.Serializable

/**
 * Timeline 项数据类
 */
data class CashbackTimelineItem(
    val label: String?,
    val description: String?
) : Serializable
