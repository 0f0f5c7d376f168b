/*
 * Lowercases typed or pasted text as it is entered. When the inserted slice has no uppercase
 * character, the input is accepted unchanged. Otherwise the whole slice is replaced with its
 * lowercase form, keeping any spans it carries.
 */
package com.briretia.core.utils

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.util.Locale

class LowerCaseInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dStart: Int,
        dEnd: Int
    ): CharSequence? {

        // The method returns at the first uppercase character, so any later characters are
        // lowercased as part of the whole slice, not one by one.
        for (i in start until end) {
            val currentChar = source[i]
            if (Character.isUpperCase(currentChar)) {
                val chars = CharArray(end - start)
                TextUtils.getChars(source, start, end, chars, 0)
                var result = String(chars)

                // Uses the default locale, so typing "AbC" gives "abc".
                result = result.lowercase(Locale.getDefault())

                if (source is Spanned) {
                    val sp = SpannableString(result)
                    // Spans in source between start and end are copied to offset 0 of the new text
                    // so that styling on the inserted text is kept.
                    TextUtils.copySpansFrom(source, start, end, null, sp, 0)
                    return sp
                } else {
                    return result
                }
            }
        }
        // Null tells the framework to keep the source as it is.
        return null
    }
}
