/*
 * Validates email input: while typing it rejects empty text and otherwise reports whether the
 * shared email pattern matches. On focus loss it checks, in order, emptiness, a 100-character
 * limit and the pattern, each with its own message.
 */
package com.briretia.core.validator

import android.text.InputFilter
import android.text.InputType
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.LowerCaseInputFilter
import com.briretia.core.utils.SpaceInputFilter
import com.briretia.core.utils.ViewUtils
import com.briretia.resources.R

class EmailValidator : BaseValidator() {
    private val emptyError = ViewUtils.getString(R.string.kyc_personal_info_common_field_empty_error)
    private val formatError = ViewUtils.getString(R.string.kyc_personal_info_format_is_invalid_error)

    override val inputType: Int
        get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

    override fun textChangedValid(text: String?): Boolean {
        var validateResult = true
        when {
            text.isNullOrEmpty() -> {
                errorMsg = emptyError
                validateResult = false
            }
            else -> {
                // The message is cleared before matching, so a pattern mismatch while typing
                // returns false with an empty errorMsg.
                errorMsg = ""
                validateResult = GsonUtils.emailPattern.matcher(text).matches()
            }
        }
        return validateResult
    }

    override fun loseFocusValid(text: String?): Boolean {
        var validateResult = true
        when {
            text.isNullOrEmpty() -> {
                errorMsg = emptyError
                validateResult = false
            }
            // When none of these branches match, the result stays true and errorMsg keeps its
            // previous value.
            text.length > 100 -> {
                errorMsg = ViewUtils.getString(R.string.personal_info_email_length_error)
                validateResult = false
            }
            GsonUtils.emailPattern.matcher(text).matches()
                .not() -> {
                errorMsg = formatError
                validateResult = false
            }
        }
        return validateResult
    }

    override val inputFilters: Array<InputFilter>
        get() = arrayOf(SpaceInputFilter(), LowerCaseInputFilter())
}
