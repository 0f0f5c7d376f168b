/*
 * Converts a nullable JSONArray into a set of non-blank strings, which can be upper-cased with the
 * root locale. Any failure while reading logs and returns an empty set, dropping the items
 * collected so far.
 */
package app.core.util

import app.core.logging.Logger2
import java.util.Locale
import org.json.JSONArray

internal object ApiUtils {

    private val logTag
        get() = "Core_ApiUtils jsonArrayToStringSet() : "

    fun jsonArrayToStringSet(
        array: JSONArray?,
        toUppercase: Boolean = false
    ): Set<String> {
        return try {
            val set = mutableSetOf<String>()
            if (array != null) {
                for (index in 0 until array.length()) {
                    var item = array.getString(index)
                    if (toUppercase) {
                        item = item.uppercase(Locale.ROOT)
                    }
                    // Blank entries are dropped after upper-casing and duplicates merge in the
                    // set, so ["a", "A", " "] with toUppercase gives {"A"}.
                    if (item.isNotBlank()) {
                        set.add(item)
                    }
                }
            }
            set
        } catch (throwable: Throwable) {
            Logger2.print(1, throwable) { logTag }
            emptySet()
        }
    }
}
