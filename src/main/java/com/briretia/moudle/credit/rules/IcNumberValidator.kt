/*
 * Checks an identity number field: losing focus only needs non-blank text, while each text change
 * requires exactly 12 characters, all digits 0-9. Input is limited by DigitsInputFilter plus a
 * 12-character length filter, with a number keyboard.
 */
package com.briretia.moudle.credit.rules

import android.text.InputFilter
import android.text.InputType
import com.briretia.core.utils.DigitsInputFilter
import com.briretia.core.utils.ViewUtils.getString2
import com.briretia.core.validator.BaseValidator
import com.briretia.paylater.R

class IcNumberValidator : BaseValidator() {

    override fun loseFocusValid(text: String?): Boolean {
        return if (text.isNullOrBlank()) {
            errorMsg = getString2(R.string.identity_number_error)
            false
        } else {
            true
        }
    }

    override fun textChangedValid(text: String?): Boolean {
        var result = false
        text?.let {
            if (it.isNullOrBlank()) {
                errorMsg = getString2(R.string.identity_number_error)
                result = false
            } else if (Regex("[^0-9]").containsMatchIn(it) || text.length != 12) {
                errorMsg = getString2(R.string.identity_number_error)
                result = false
            } else {
                result = true
            }
        } ?: kotlin.run {
            errorMsg = getString2(R.string.identity_number_error)
            result = false
        }
        return result
    }

    override val inputFilters: Array<InputFilter>
        get() {
            return arrayOf(DigitsInputFilter(), InputFilter.LengthFilter(12))
        }

    override val inputType: Int
        get() = InputType.TYPE_CLASS_NUMBER
}
