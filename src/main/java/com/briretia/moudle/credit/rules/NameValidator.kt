/*
 * Validates a contact name: null or blank text fails with the contact-name message, and text that
 * trims to one word fails with the not-full message. Entry is capped at 50 characters; upload
 * sends the trimmed text.
 */
package com.briretia.moudle.credit.rules

import android.text.InputFilter
import com.briretia.core.R
import com.briretia.core.utils.NameInputFilter
import com.briretia.core.utils.ViewUtils.getString2
import com.briretia.core.validator.BaseValidator

class NameValidator : BaseValidator() {

    init {
        errorMsg = getString2(R.string.personal_info_contact_name_error_tip)
    }

    private fun valid(s: String?):Boolean{
        return if (s.isNullOrBlank()) {
            errorMsg = getString2(R.string.personal_info_contact_name_error_tip)
            false
        } else {
            // Splits on single spaces and drops empty pieces, so "Ali  Bin" counts two words and
            // passes, while "  Ali " counts one.
            s.trim()
                .split(" ")
                .filter { it.isNotBlank() }
                .run {
                    // The return inside run exits valid itself, since run is inline.
                    if (size == 1) {
                        errorMsg = getString2(R.string.kyc_personal_info_name_not_full)
                        return false
                    }
                }
            true
        }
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
        return text?.trim()?.toString()
    }
}
