package app.core.util

import te.a_2
import te.e_2
import te.j_2
import te.l_2
import te.x_2

internal object JsonConverter {

    val jsonFormat: a_2 = x_2.b(null, { builder: e_2 -> configureJson(builder) }, 1, null)

    /**
     * Strings wrapped in braces or brackets are handed to the JSON decoder. Any exception during
     * conversion yields the plain string form instead of failing.
     */
    fun toJsonElement(value: Any): j_2 = try {
        when (value) {
            is String -> if (value.startsWith("{") && value.endsWith("}")) {
                a_2.d.h(value)  // Handle JSON object
            } else if (value.startsWith("[") && value.endsWith("]")) {
                a_2.d.h(value)  // Handle JSON array
            } else {
                l_2.c(value)  // Handle plain string
            }
            is Number -> l_2.b(value)  // Handle Number
            is Boolean -> l_2.a(value)  // Handle Boolean
            else -> l_2.c(value.toString())  // Default to string representation
        }
    } catch (throwable: Throwable) {
        l_2.c(value.toString())  // In case of failure, fallback to string
    }

    private fun configureJson(builder: e_2) {
        builder.i(true)
        builder.f(false)
    }
}
