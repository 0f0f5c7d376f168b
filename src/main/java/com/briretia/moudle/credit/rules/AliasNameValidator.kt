/*
 * Validates a full-name field, rejecting text that trims to a single word; entry is capped at 50
 * characters and passed through NameInputFilter.
 */
package com.briretia.moudle.credit.rules

import android.text.InputFilter
import com.briretia.core.R
import com.briretia.core.utils.NameInputFilter
import com.briretia.core.utils.ViewUtils.getString2
import com.briretia.core.validator.BaseValidator

class AliasNameValidator : BaseValidator() {

    init {
        errorMsg = getString2(R.string.personal_info_name_null_tip)
    }

    override var isValidate = true

    private fun valid(s: String?): Boolean {
        // Null passes, and so does empty or blank text, because filtering the split pieces leaves
        // zero words, not one.
        s?.let {
            val list =
                it.trim()
                    .split(" ")
                    .filter { rule -> rule.isNotBlank() }
            // Example: "  Ali " gives one word and fails with the not-full message, while "Ali
            // Bin" gives two after dropping the empty piece and passes.
            if (list.size == 1) {
                errorMsg = getString2(R.string.kyc_personal_info_name_not_full)
                return false
            }
        }

        return true
    }

    override val inputFilters: Array<InputFilter>
        get() {
            return arrayOf(InputFilter.LengthFilter(50), NameInputFilter())
        }

    override fun loseFocusValid(text: String?): Boolean {
        return valid(text)
    }

    override fun textChangedValid(text: String?): Boolean {
        return valid(text)
    }

    override fun valueForUploading(): String? {
        // Trims surrounding whitespace before upload; null text gives null.
        return text?.trim()?.toString()
    }
}
