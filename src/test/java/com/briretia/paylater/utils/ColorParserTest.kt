/*
 * Checks parseColorOrDefault across the accepted hex spellings and the cases where it falls back
 * to the default.
 */
package com.briretia.paylater.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Theme colours from the server (tab bar, buttons) come in several hex forms.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ColorParserTest {
    @Test
    fun hexFormsParseAndBadInputFallsBack() {
        // An 0x prefix with eight digits gives that ARGB int as is; six digits with spaces around
        // them give the same value with full alpha.
        assertEquals(0xFF0DF097.toInt(), ColorParser.parseColorOrDefault("0xFF0DF097", 1))
        assertEquals(0xFF0DF097.toInt(), ColorParser.parseColorOrDefault(" 0DF097 ", 1))
        // The three-digit #0DF has each digit doubled to 00DDFF, with alpha FF added.
        assertEquals(0xFF00DDFF.toInt(), ColorParser.parseColorOrDefault("#0DF", 1))
        // Five digits, non-hex text and null each return the given default, 7, unchanged.
        assertEquals(7, ColorParser.parseColorOrDefault("#12345", 7))
        assertEquals(7, ColorParser.parseColorOrDefault("zzzzzz", 7))
        assertEquals(7, ColorParser.parseColorOrDefault(null, 7))
    }
}
