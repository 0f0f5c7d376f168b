/*
 * Accepts any name that is not null or blank on both hooks. The error message is set once here and
 * never changed.
 */
package com.briretia.core.validator

import com.briretia.core.utils.ViewUtils
import com.briretia.resources.R

class NameValidator : BaseValidator() {

    init {
        errorMsg = ViewUtils.getString(R.string.personal_info_name_null_tip)
    }

    override fun textChangedValid(text: String?): Boolean {
        return when {
            text.isNullOrBlank() -> {
                false
            }
            else -> true
        }
    }

    override fun loseFocusValid(text: String?): Boolean {
        return when {
            text.isNullOrBlank() -> {
                false
            }

            else -> true
        }
    }
}
