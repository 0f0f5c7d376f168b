/*
 * Per business line, whether it is on and whether to show a reminder.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class FinanceTab(
    val businessLine: String,
    val businessOn: Boolean,
    val displayReminder: Boolean
) : Serializable
