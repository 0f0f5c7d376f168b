/*
 * Maps industry codes to localized labels. getValue turns a code into its label, and
 * valueForUploading turns the stored label back into its code. Validation only requires non-empty
 * text.
 */
package com.briretia.core.validator

import com.briretia.core.utils.ViewUtils
import com.briretia.resources.R

class IndustryValidator : BaseValidator() {

    /**
     * Labels are resolved once, when the validator is built. Keys are the codes, values are the
     * displayed labels, and mapOf keeps this order.
     */
    val map = mapOf(
        "AGRICULTURE_FORESTRY_FISHERY" to ViewUtils.getString(R.string.job_industry_agriculture),
        "MINING_AND_EXCAVATION" to ViewUtils.getString(R.string.job_industry_mining),
        "OIL_AND_GAS" to ViewUtils.getString(R.string.job_industry_oil),
        "ELECTRICITY_GAS_AND_WATER" to ViewUtils.getString(R.string.job_industry_electricity),
        "BUILDING" to ViewUtils.getString(R.string.job_industry_building),
        "HOTEL_AND_RESTAURANT" to ViewUtils.getString(R.string.job_industry_hotel),
        "TRANSPORTATION" to ViewUtils.getString(R.string.job_industry_transportation),
        "COMMUNICATION" to ViewUtils.getString(R.string.job_industry_communication),
        "FINANCE" to ViewUtils.getString(R.string.job_industry_finance),
        "GOVERNMENT_SERVICE" to ViewUtils.getString(R.string.job_industry_government),
        "PRIVATE_SERVICES" to ViewUtils.getString(R.string.job_industry_private),
        "MEDIA_FILM" to ViewUtils.getString(R.string.job_industry_media),
        "MILITARY" to ViewUtils.getString(R.string.job_industry_military),
        "NATIONAL_POLICE" to ViewUtils.getString(R.string.job_industry_indonesia),
        "LAWYER_FIRM" to ViewUtils.getString(R.string.job_industry_lawyer),
        "UNEMPLOYED" to ViewUtils.getString(R.string.job_industry_unemployed),
        "EDUCATION" to ViewUtils.getString(R.string.job_industry_education),
        "MEDICAL_SERVICES" to ViewUtils.getString(R.string.job_industry_medical),
        "RECREATION" to ViewUtils.getString(R.string.job_industry_recreation),
        "TRADE" to ViewUtils.getString(R.string.job_industry_trade),
        "MANUFACTURING" to ViewUtils.getString(R.string.job_industry_manufacturing),
        "OTHERS" to ViewUtils.getString(R.string.others)
    )

    /**
     * An unknown code or a null text gives null.
     */
    override fun getValue(text: String?): String? {
        return map[text]
    }

    /**
     * This does not touch errorMsg, so a failure here shows whatever message was last set.
     */
    override fun textChangedValid(text: String?): Boolean {
        return !(text.isNullOrEmpty())
    }

    override fun loseFocusValid(text: String?): Boolean {
        return if (text.isNullOrEmpty()) {
            errorMsg = ViewUtils.getString(R.string.personal_info_not_empty_error)
            false
        } else {
            errorMsg = ""
            true
        }
    }

    override fun valueForUploading(): String? {
        // Null text is searched as "". Text that is not one of the labels yields null.
        return getKey(map, text ?: "")
    }
}
