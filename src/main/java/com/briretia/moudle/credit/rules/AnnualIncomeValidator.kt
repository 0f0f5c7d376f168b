/*
 * Annual-income field rules: both checks accept every input, including empty text, while entry is
 * limited to a number keyboard and NumericInputFilter.
 */
package com.briretia.moudle.credit.rules

import android.text.InputFilter
import android.text.InputType
import com.briretia.core.utils.NumericInputFilter
import com.briretia.core.validator.BaseValidator

class AnnualIncomeValidator : BaseValidator() {

    override fun loseFocusValid(text: String?): Boolean {
        return true
    }

    override fun textChangedValid(text: String?): Boolean {
        return true
    }

    override var isValidate: Boolean = true

    override val inputFilters: Array<InputFilter>
        get() {
            return arrayOf(NumericInputFilter())
        }

    override val inputType: Int
        get() = InputType.TYPE_CLASS_NUMBER
}
