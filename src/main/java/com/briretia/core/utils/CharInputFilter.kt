package com.briretia.core.utils

import android.text.InputFilter
import android.text.Spanned

/** Keeps the typed or pasted characters that [allowed] accepts. Returns null (keep as is) when every typed character is allowed. */
open class CharInputFilter(private val allowed: (Char) -> Boolean) : InputFilter {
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
            if (allowed(source[i])) kept.append(source[i])
        }
        return if (kept.length == end - start) null else kept
    }
}
