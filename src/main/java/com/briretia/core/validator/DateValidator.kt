/*
 * Checks a day/month/year date string against an age range read from BridgeConfig's
 * getIcRegisterRule. The pair's first and second values are year counts added to the entered date
 * to build the earliest and latest moments that "now" may fall between. Both hooks run the same
 * validate and copy its message into errorMsg. Text that is empty or fails to parse is reported as
 * Error.Empty.
 */
package com.briretia.core.validator

import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.resources.R
import java.util.Calendar

class DateValidator : BaseValidator() {

    /**
     * These hold the parts from the last parse. If a parse fails partway, parts already assigned
     * keep their new values.
     */
    var year = 0
    var month = 0
    var day = 0

    override fun textChangedValid(text: String?): Boolean {
        val validateResult = validate(text)
        errorMsg = validateResult.error
        return validateResult.isValidate
    }

    override fun loseFocusValid(text: String?): Boolean {
        val validateResult = validate(text)
        errorMsg = validateResult.error
        return validateResult.isValidate
    }

    data class ValidateResult(
        var isValidate: Boolean,
        var error: String,
        var errorType: Error = Error.None
    )

    /**
     * Empty covers both missing text and text that does not parse.
     */
    enum class Error {
        None,
        Empty,
        Above,
        Under
    }

    private fun validate(text: String?): ValidateResult {
        val icRegisterRule = BridgeConfig.instance.country.getIcRegisterRule()
        val validateResult = ValidateResult(true, "")
        if (text.isNullOrEmpty()) {
            validateResult.error = ViewUtils.getString(R.string.personal_info_date_null_tip)
            validateResult.isValidate = false
            validateResult.errorType = Error.Empty
        } else {
            // Text that does not parse is rejected before the age check runs.
            val parseResult = runCatching {
                // The text must hold at least three numeric parts separated by "/", and any extra
                // parts are ignored. For example, "05/03/1990" gives day 5, month 3 and year 1990.
                // Too few parts or a non-numeric part throws, and runCatching catches it.
                val split = text.split("/")
                day = split[0].toInt()
                month = split[1].toInt()
                year = split[2].toInt()
            }
            if (parseResult.isFailure) {
                validateResult.error = ViewUtils.getString(R.string.personal_info_date_null_tip)
                validateResult.isValidate = false
                validateResult.errorType = Error.Empty
                return validateResult
            }
            val calendarNow = Calendar.getInstance()

            var maxCalendar: Calendar? = null
            // Int.MAX_VALUE as second means there is no upper limit. Otherwise the latest allowed
            // moment is 23:59:59 on the date shifted forward by second years.
            if (icRegisterRule.second != Int.MAX_VALUE) {
                maxCalendar = Calendar.getInstance()
                maxCalendar.set(
                    year + icRegisterRule.second,
                    month - 1, // 0-indexed month
                    day,
                    23,
                    59,
                    59
                )
            }

            var minCalendar: Calendar? = null
            // A first value of zero or less means there is no lower limit. For example, with first
            // 21 and the date 05/03/1990, the earliest allowed moment is 5 March 2011 at 00:00:00.
            if (icRegisterRule.first > 0) {
                minCalendar = Calendar.getInstance()
                minCalendar.set(
                    year + icRegisterRule.first,
                    month - 1, // 0-indexed month
                    day,
                    0,
                    0,
                    0
                )
            }

            // The minimum is checked first, so a date failing both bounds reports only Above.
            if (minCalendar != null &&
                calendarNow.before(minCalendar)
            ) {
                validateResult.error = ViewUtils.getString(
                    R.string.personal_info_date_above_age,
                    icRegisterRule.first
                )
                validateResult.isValidate = false
                validateResult.errorType = Error.Above
            } else if (maxCalendar != null &&
                calendarNow.after(maxCalendar)
            ) {
                validateResult.error = ViewUtils.getString(
                    R.string.personal_info_date_under_age,
                    icRegisterRule.second
                )
                validateResult.isValidate = false
                validateResult.errorType = Error.Under
            } else {
                validateResult.error = ""
                validateResult.isValidate = true
                validateResult.errorType = Error.None
            }
        }
        return validateResult
    }
}
