/*
 * Rejects any edit whose result is not a non-negative number without leading zeros and with at
 * most two decimals. "0.5" and "12." pass, while "01" and "1.234" do not. Returning null keeps the
 * typed text, and returning "" drops it.
 */
package com.briretia.core.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * 固定小数点输入拦截
 */
class DecimalInputFilter : InputFilter {
    private val decimalPattern = Pattern.compile("^(([1-9]{1}\\d*)|(0{1}))(\\.\\d{0,2})?$")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val sb = StringBuilder(dest!!)
        sb.replace(dstart, dend, source!!.subSequence(start, end).toString())
        if (decimalPattern.matcher(sb.toString()).find()) {
            return null
        }
        return ""
    }
}
