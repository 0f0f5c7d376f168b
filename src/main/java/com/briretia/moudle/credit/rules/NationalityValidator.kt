/*
 * Nationality field validator: both checks fail with the nationality message when the validator's
 * current text is null or blank and pass otherwise. Input filters and type come from BaseValidator
 * unchanged.
 */
package com.briretia.moudle.credit.rules

import com.briretia.core.utils.ViewUtils.getString2
import com.briretia.core.validator.BaseValidator
import com.briretia.paylater.R

class NationalityValidator : BaseValidator() {

    /**
     * Checks the current field text and ignores the text argument passed to both callbacks.
     */
    private fun nationalityValidate(): Boolean {
        return if (text.isNullOrBlank()) {
            errorMsg = getString2(R.string.personal_info_nationality_null_tip)
            false
        } else {
            true
        }
    }

    override fun loseFocusValid(text: String?): Boolean {
        return nationalityValidate()
    }

    override fun textChangedValid(text: String?): Boolean {
        return nationalityValidate()
    }
}
