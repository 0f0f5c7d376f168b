/*
 * Address field validator: the lose-focus and text-change checks both pass only when the text has
 * a non-whitespace character, so null, empty and blank input fail.
 */
package com.briretia.moudle.credit.rules

import com.briretia.core.R
import com.briretia.core.utils.ViewUtils.getString2
import com.briretia.core.validator.BaseValidator

class AddressValidator:BaseValidator() {

    init {
        errorMsg = getString2(R.string.kyc_personal_info_residential_address_not_empty_error)
        errorMsg = getString2(R.string.kyc_personal_info_current_address_not_empty_error)

    }

    override fun loseFocusValid(text: String?): Boolean {
        return !text.isNullOrBlank()

    }

    override fun textChangedValid(text: String?): Boolean {
        return !text.isNullOrBlank()
    }
}
