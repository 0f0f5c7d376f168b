/*
 * isAllowed checks only the length (9 or 10 characters), and isValid also needs a leading "1". So
 * "123456789" passes both, while "912345678" is only allowed. formatInput ignores its input and
 * returns the invalid-number text.
 */
package app.phone

import android.text.InputFilter
import com.briretia.commonbiz.R
import com.briretia.core.bridge.TextInputHelper
import com.briretia.core.utils.MaxLengthInputFilter
import com.blankj.utilcode.util.Utils

class PhoneNumberValidator : TextInputHelper {
    override fun isAllowed(phoneNum: String): Boolean {
        return phoneNum.length in 9..10
    }

    override fun isValid(phoneNum: String): Boolean {
        return phoneNum.length in 9..10
                && phoneNum.startsWith("1")
    }

    override fun getInputFilters(): Array<InputFilter> {
        return arrayOf(MaxLengthInputFilter())
    }

    override fun formatInput(phoneNum: String): String {
        return Utils.getApp().getString(
            R.string.invalid_mobile_number
        )
    }
}
