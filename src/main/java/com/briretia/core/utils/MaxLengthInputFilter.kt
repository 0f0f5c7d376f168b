/*
 * Limits a field's text to 9 or 10 characters, based on the second character already in the field.
 * The limit is kept in a field between calls.
 */
package com.briretia.core.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class MaxLengthInputFilter : InputFilter {
    /**
     * The character class matches '0', '1', '4', '5' and also '|'.
     */
    private val pattern = Pattern.compile("[0|1|4|5]")
    private var maxLength = 10
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // For example, "05..." allows 10 characters, while "09..." or text shorter than 2
        // characters allows 9.
        if (dest != null) {
            maxLength =
                if (dest.isNotEmpty() && dest.length > 1 && pattern.matcher(dest[1].toString())
                        .find()
                ) 10
                else 9
        }

        // Room left once the replaced range is removed. For example, with a limit of 9, an
        // 8-character dest and no selection, pasting "123" gives keep = 1, so "1" is inserted.
        val keep = maxLength - (dest!!.length - (dend - dstart))
        return when {
            keep <= 0 -> ""
            keep >= end - start -> null // keep original
            else -> {
                var endIndex = start + keep
                // Back up so you don't end mid-emoji
                if (Character.isHighSurrogate(source!![endIndex - 1])) {
                    endIndex--
                    if (endIndex == start) {
                        // If only a lone high surrogate would fit, nothing is inserted.
                        return ""
                    }
                }
                source.subSequence(start, endIndex)
            }
        }
    }

}
