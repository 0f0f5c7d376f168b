/*
 * Checks a composite form field whose value is built from sub-fields, and reports each failure
 * through the inherited errorMsg. Losing focus and changing the text both run the same recursive
 * check against the inherited moduleField. Blank text is rejected first. Then each sub-field is
 * walked: a name containing ASSEMBLE_ is checked recursively with the same text, and any other
 * required sub-field that is not a dynamic option needs a non-blank value.
 */
package com.briretia.paylater.validator

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ModuleField
import com.briretia.core.utils.ViewUtils
import com.briretia.core.validator.BaseValidator
import timber.log.Timber

class AssembleFieldsValidator : BaseValidator() {

    private fun assembleIsValidate(text: String?, field: Any?) : Boolean {
        if (text.isNullOrBlank()) {
            errorMsg = ViewUtils.getString(R.string.kyc_personal_info_common_field_empty_error)
            return false
        }
        if (field is ModuleField) {
            Timber.d("assembleIsValidate--field: ${field.name}, subSubFields:${field.subFields?.size}")
            field.subFields?.forEach { subSubField ->
                Timber.d("assembleIsValidate--field: ${field.name}, subName:${subSubField.name}, required = ${subSubField.required}, feedback = ${subSubField.feedbackText}, uploadValue = ${subSubField.uploadValueReal}")
                // When a nested assemble field fails for any reason, that error is replaced by the
                // incomplete message.
                if (subSubField.name.contains("ASSEMBLE_")) {
                    val isSubAssembleFieldsValidate = assembleIsValidate(text, subSubField)
                    Timber.d("assembleIsValidate--isSubAssembleFieldsValidate = $isSubAssembleFieldsValidate")
                    if (!isSubAssembleFieldsValidate) {
                        errorMsg = ViewUtils.getString(R.string.personal_info_assemble_incomplete_error)
                        return false
                    }
                } else if (subSubField.required != false && subSubField.dynamicOption != true) {
                    // 有feedbackText的不判断uploadValueReal
                    val value = subSubField.feedbackText ?: subSubField.uploadValueReal
                    // A required value of null counts as required. A non-null feedbackText wins
                    // even when it is blank, so a blank feedbackText fails even though
                    // uploadValueReal may be set.
                    if (value.isNullOrBlank()) {
                        errorMsg = ViewUtils.getString(R.string.personal_info_assemble_incomplete_error)
                        return false
                    }
                }
            }
            return true
        }
        // Any field that is not a ModuleField, null included, passes once the text is non-blank.
        return true
    }

    override fun loseFocusValid(text: String?): Boolean {
        return assembleIsValidate(text, moduleField)
    }

    override fun textChangedValid(text: String?): Boolean {
        return assembleIsValidate(text, moduleField)
    }
}
