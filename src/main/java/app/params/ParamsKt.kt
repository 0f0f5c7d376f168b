/*
 * Turns a nested map into flat bracketed keys such as `a[b][c]`, wrapped as generic identifiers.
 */
package app.params

import com.stripe.android.uicore.elements.IdentifierSpec

/**
 * Flattens a nested map.
 *
 * ```
 * // {
 * //   "testParam": {"a": "one"},
 * //   "testParam2": {"b": {"c": "two"}},
 * //   "testParam3": { "d": null}
 * // }
 *
 * val flatten = flatten(params)
 *
 * // testParam[a]=one&
 * // testParam2[b][c]=two&
 * // testParam3[d]=
 * ```
 */
internal fun flatten(paramMap: Map<String, Any?>): Map<IdentifierSpec, String?> {
    val paramsMap = mutableMapOf<IdentifierSpec, String?>()
    // Builds each key from the parent key plus the entry key. Null and String values are stored,
    // and nested maps recurse. Any other value type, such as a number or a list, is left out of
    // the result.
    fun <K> flattenInto(key: K, item: Map<*, *>) {
        item.entries.forEach { entry ->
            val newKey = if (key == "") {
                "${entry.key}"
            } else {
                "$key[${entry.key}]"
            }
            when (entry.value) {
                null -> {
                    paramsMap[IdentifierSpec.Generic(newKey)] = null
                }
                is String -> {
                    paramsMap[IdentifierSpec.Generic(newKey)] = entry.value as String?
                }
                is Map<*, *> -> flattenInto(newKey, entry.value as Map<*, *>)
            }
        }
    }
    // The first call starts with no prefix, so top-level names stay unbracketed.
    flattenInto("", paramMap)
    return paramsMap
}
