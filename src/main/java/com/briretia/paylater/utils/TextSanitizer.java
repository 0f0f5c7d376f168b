package com.briretia.paylater.utils;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class TextSanitizer {
    public static final TextSanitizer INSTANCE = new TextSanitizer();

    private TextSanitizer() {}

    /**
     * Removes all whitespace and hyphen characters; returns null for null or blank input.
     */
    public static final String stripSpacesAndDashes(String source) {
        // Each match is one whitespace character or one hyphen, removed without replacement. A new
        // Regex is built on every call.
        return source == null || StringsKt.isBlank(source) ? null : new Regex("\\s|-").replace(source, "");
    }
}
