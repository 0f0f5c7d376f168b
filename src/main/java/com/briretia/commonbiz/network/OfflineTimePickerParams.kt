/*
 * Mutable serializable strings for a picker: format, current value, and max and min dates.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OfflineTimePickerParams(
    var dateFormate: String,
    var value: String,
    var maxDate: String,
    var minDate: String
) : Serializable
