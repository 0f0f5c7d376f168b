/*
 * Wraps a string in double quotes and escapes backslash, quote, backspace, newline, carriage
 * return and tab. Every other character, including other control characters, is copied unchanged.
 */
package util.text

internal abstract class StringQuoter {
    companion object {
        @JvmStatic
        fun quote(str: String): String = buildString {
            append('"')
            for (char in str) {
                when (char) {
                    '\\' -> append("\\\\")
                    '"' -> append("\\\"")
                    '\b' -> append("\\b")
                    '\n' -> append("\\n")
                    '\r' -> append("\\r")
                    '\t' -> append("\\t")
                    else -> append(char)
                }
            }
            append('"')
        }
    }
}
