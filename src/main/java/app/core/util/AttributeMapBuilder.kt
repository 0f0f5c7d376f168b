/*
 * Collects attribute values by key in a mutable copy of the starting map and wraps that map in F_2
 * on build. Each put method converts its value to a JSON primitive where needed, goes through one
 * blank-key check and returns the builder for chaining.
 */
package app.core.util

import app.core.json.toJsonPrimitive
import te.F_2
import te.b_2
import te.j_2

internal class AttributeMapBuilder(content: Map<String, j_2> = emptyMap()) {

    /**
     * Copying the constructor map keeps later puts off the caller's map, and a repeated key keeps
     * the last value written.
     */
    private val attributes: MutableMap<String, j_2> = content.toMutableMap()

    fun build(): F_2 = F_2(attributes)

    fun putAttribute(key: String, value: j_2): AttributeMapBuilder = apply {
        addAttribute(key, value)
    }

    fun putBoolean(key: String, value: Boolean): AttributeMapBuilder = apply {
        addAttribute(key, value.toJsonPrimitive())
    }

    fun putInt(key: String, value: Int): AttributeMapBuilder = apply {
        addAttribute(key, value.toJsonPrimitive())
    }

    fun putAttributeObject(key: String, value: b_2): AttributeMapBuilder = apply {
        addAttribute(key, value)
    }

    fun putString(key: String, value: String): AttributeMapBuilder = apply {
        addAttribute(key, value.toJsonPrimitive())
    }

    private fun addAttribute(key: String, value: j_2) {
        if (key.isBlank()) return  // If the key is blank, simply return without doing anything

        attributes[key] = value  // If the key is valid, add the attribute to the map
    }
}
