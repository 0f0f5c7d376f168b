/*
 * Serializable picker entry holding display text, an optional id and its selection state.
 */
package com.briretia.paylater.moudle.kyc.picker

import java.io.Serializable

data class PickerItemData(
    var text: String,
    var id: String? = null,
    var isSelected: Boolean = false
) : Serializable
