package com.briretia.core.utils

import android.text.InputFilter
import android.text.Spanned

/** Keeps the characters of a person's name: letters, spaces, and . ' - @ /. Returns null (keep as is) when every typed character is allowed. */
class NameInputFilter : InputFilter {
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
            if (Character.isLetter(c) || c == ' ' || c in ".'-@/") kept.append(c)
        }
        return if (kept.length == end - start) null else kept
    }
}
