/*
 * Gender field validator holding a map from the codes MALE and FEMALE to localized labels; a null
 * or blank selection fails both checks with the gender message.
 */
package com.briretia.moudle.credit.rules

import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.ViewUtils.getString2
import com.briretia.core.validator.BaseValidator
import com.briretia.paylater.R

class GenderValidator : BaseValidator() {

    /**
     * Labels are read once, when the validator is constructed.
     */
    val map = mapOf(
        "MALE" to ViewUtils.getString2(R.string.male),
        "FEMALE" to ViewUtils.getString2(R.string.female)
    )

    private fun genderValidate(s: String?): Boolean {
        return if (s.isNullOrBlank()) {
            errorMsg = getString2(R.string.personal_info_gender_null_tip)
            false
        } else {
            true
        }
    }

    /**
     * Returns the label for a code; unknown codes and null give null.
     */
    override fun getValue(text: String?): String? {
        return text?.let {
            map[it]
        }
    }

    override fun loseFocusValid(text: String?): Boolean {
        return genderValidate(text)
    }

    override fun textChangedValid(text: String?): Boolean {
        return genderValidate(text)
    }

    override fun valueForUploading(): String? {
        // Passes the map and the current text, with null replaced by an empty string, to getKey.
        return getKey(map,text?:"")
    }
}
