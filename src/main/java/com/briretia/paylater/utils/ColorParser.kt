package com.briretia.paylater.utils

import android.graphics.Color

object ColorParser {
    /**
     * Converts a string (like "0xFF0DF097", "#0DF097", "0DF097") to an Int color.
     *
     * @param value The hex string value.
     * @param defaultColor The fallback color if parsing fails.
     */
    fun parseColorOrDefault(value: String?, defaultColor: Int): Int {
        // Null, empty or whitespace-only input returns defaultColor.
        if (value.isNullOrBlank()) return defaultColor
        var cleanValue = value.trim()

        when {
            // "0xFF0DF097" becomes "#FF0DF097"; "0DF097" becomes "#0DF097".
            cleanValue.startsWith("0x", ignoreCase = true) -> cleanValue = "#" + cleanValue.substring(2)
            !cleanValue.startsWith("#") -> cleanValue = "#$cleanValue"
        }

        // Short forms double each digit: "#0DF" becomes "#00DDFF" and "#F0DF" becomes "#FF00DDFF".
        if (cleanValue.length == 4 || cleanValue.length == 5) {
            val sb = StringBuilder("#")
            (1 until cleanValue.length).forEach { i ->
                val c = cleanValue[i]
                sb.append(c).append(c)
            }
            cleanValue = sb.toString()
        }
        return try {
            // Any parse failure, including a bad length or a non-hex digit, returns defaultColor.
            Color.parseColor(cleanValue)
        } catch (e: Throwable) {
            defaultColor
        }
    }
}
