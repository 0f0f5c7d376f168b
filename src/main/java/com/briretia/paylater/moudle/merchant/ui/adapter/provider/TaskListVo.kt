/*
 * Groups a named task section: an optional cashback task, sub-task rows, and the marketing feeds
 * behind them.
 */
package com.briretia.paylater.moudle.merchant.ui.adapter.provider

import com.briretia.commonbiz.network.MarketingFeed
import java.io.Serializable

data class TaskListVo(
    val taskName: String,
    val cashbackTask: CashbackTaskVo?,
    val tasks: List<TaskCenterSubTaskVO>?,
    val cashbackFeed: MarketingFeed? = null,
    val rawData: MarketingFeed?,
) : Serializable
