/*
 * Payload a form item hands to formItemCallback; every property defaults to null or false, so each
 * sender fills only what applies, such as a click type or picked data.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import com.briretia.commonbiz.network.ModuleField

data class FormCallbackData(
    val formItemView: FormItemView? = null,
    val field: ModuleField? = null,
    val targetFields: List<ModuleField>? = null,
    val addNewItemField: List<ModuleField>? = null,
    val deleteItemField: List<ModuleField>? = null,
    val shouldClearFocus: Boolean? = false,
    val isClickCallback: Boolean = false,
    val clickCallbackType: String? = null,
    val pickerData: String? = null,
    val secondPageTitle: String? = null
)
