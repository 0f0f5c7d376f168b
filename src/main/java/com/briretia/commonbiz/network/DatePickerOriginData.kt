/*
 * One picker year with its selectable month numbers, both non-null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class DatePickerOriginData(
    val yearName: Int,
    val month: List<Int>
): Serializable
