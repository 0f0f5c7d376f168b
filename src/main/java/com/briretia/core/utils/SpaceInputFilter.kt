package com.briretia.core.utils

import android.text.InputFilter
import android.text.Spanned

/** Drops whitespace from typed or pasted text; returns null (keep as is) when there is none. */
class SpaceInputFilter : InputFilter {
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
            if (!Character.isWhitespace(source[i])) kept.append(source[i])
        }
        return if (kept.length == end - start) null else kept
    }
}
