/*
 * Maps position codes to localized labels. getValue translates a code into its label, and
 * valueForUploading reverse-looks-up the stored label to get its code. Both hooks require
 * non-blank text.
 */
package com.briretia.core.validator

import com.briretia.core.utils.ViewUtils
import com.briretia.resources.R

class PositionValidator : BaseValidator() {

    val map = mapOf(
        "STAFF" to ViewUtils.getString(R.string.kyc_personal_info_position_options_staff),
        "DIRECTOR" to ViewUtils.getString(R.string.kyc_personal_info_position_options_director),
        "MANAGER" to ViewUtils.getString(R.string.kyc_personal_info_position_options_manager),
        "SUPERVISOR" to ViewUtils.getString(R.string.kyc_personal_info_position_options_supervisor),
        "FREELANCER" to ViewUtils.getString(R.string.kyc_personal_info_position_options_freelancer),
        "UNEMPLOYED" to ViewUtils.getString(R.string.kyc_personal_info_position_options_unemployed),
        "OTHERS" to ViewUtils.getString(R.string.kyc_personal_info_position_options_others)
    )

    /**
     * errorMsg is set only on failure, and a pass leaves it unchanged.
     */
    private fun validate(text: String?): Boolean {
        return if (text.isNullOrBlank()) {
            errorMsg = ViewUtils.getString(R.string.kyc_personal_info_position_empty)
            false
        } else {
            true
        }
    }

    override fun getValue(text: String?): String? {
        return map[text]
    }

    override fun textChangedValid(text: String?): Boolean {
        return validate(text)
    }

    override fun loseFocusValid(text: String?): Boolean {
        return validate(text)
    }

    /**
     * The stored label is turned back into its code, giving null when it matches no label.
     */
    override fun valueForUploading(): String? {
        return getKey(map, text ?: "")
    }
}
