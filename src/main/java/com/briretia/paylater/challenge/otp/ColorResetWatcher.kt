/*
 * Resets the PasswordView's text colour to the input-line colour whenever text is inserted without
 * replacing any characters.
 */
package com.briretia.paylater.challenge.otp

import android.text.Editable
import android.text.TextWatcher
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.widget.PasswordView

class ColorResetWatcher(private val view: PasswordView) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // A count below 1 means no existing characters are being replaced.
        if (count < 1) {
            view.setTextColor(ViewUtils.getColor(R.color.aac_input_line_color))
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
