/*
 * Date picker payload holding the current year and month plus per-year month lists, all nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class DatePickerData(
    val currentYear: Int?,
    val currentMonth: Int?,
    val data: List<DatePickerOriginData>?
): Serializable
