/*
 * Residential-status field validator mapping three status codes to localized labels; a null or
 * blank selection fails both checks with the not-empty message, and the upload value comes from
 * getKey over the same map.
 */
package com.briretia.moudle.credit.rules

import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.ViewUtils.getString2
import com.briretia.core.validator.BaseValidator
import com.briretia.paylater.R

class ResidentialStatusValidator : BaseValidator() {

    /**
     * Labels are read once, when the validator is constructed.
     */
    val map = mapOf(
        "BUMIPUTRA" to ViewUtils.getString2(R.string.residential_status_bumiputra),
        "NONE_BUMIPUTRA" to ViewUtils.getString2(R.string.residential_status_none_bumiputra),
        "NONE_RESIDENT" to ViewUtils.getString2(R.string.residential_status_none)
    )

    private fun residentialStatusValidate(s: String?): Boolean {
        return if (s.isNullOrBlank()) {
            errorMsg = getString2(R.string.personal_info_residential_status_not_empty_error)
            false
        } else {
            true
        }
    }

    /**
     * Returns the label for a code, such as the bumiputra string for BUMIPUTRA; unrecognized codes
     * or null give null.
     */
    override fun getValue(text: String?): String? {
        return text?.let {
            map[it]
        }
    }

    override fun loseFocusValid(text: String?): Boolean {

        return residentialStatusValidate(text)
    }

    override fun textChangedValid(text: String?): Boolean {
        return residentialStatusValidate(text)
    }

    override fun valueForUploading(): String? {
        return getKey(map,text?:"")
    }
}
