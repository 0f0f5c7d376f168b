package com.briretia.paylater.utils

import android.text.InputFilter
import android.widget.EditText

/**
 * Lets the field take only what [regex] matches (by default an amount: digits, grouping commas
 * and a decimal point); other typed or pasted text is dropped.
 */
fun EditText.inputRegexFilter(regex: Regex = Regex("[0-9.,]*")) {
    filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
        if (regex.matches(source.subSequence(start, end))) null else ""
    })
}
