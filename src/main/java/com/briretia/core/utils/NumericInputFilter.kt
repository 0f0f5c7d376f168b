package com.briretia.core.utils

import android.text.InputFilter
import android.text.Spanned

/** Keeps only the digits 0-9 of typed or pasted amounts. Returns null (keep as is) when every typed character is allowed. */
class NumericInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dStart: Int,
        dEnd: Int
    ): CharSequence? {
        val kept = StringBuilder(end - start)
        for (i in start until end) {
            val c = source[i]
            if (c in '0'..'9') kept.append(c)
        }
        return if (kept.length == end - start) null else kept
    }
}
