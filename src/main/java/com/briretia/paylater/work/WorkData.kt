package com.briretia.paylater.work

/**
 * The key-value data a [Worker] carries and hands on to the next worker of its chain: values are
 * null, primitives, strings or arrays of them. Instances are read-only; a [Builder] makes them.
 */
class WorkData private constructor(private val values: Map<String, Any?>) {

    fun get(key: String): Any? = values[key]

    fun getString(key: String): String? = values[key] as? String

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = values[key] as? Boolean ?: defaultValue

    fun getKeyValueMap(): Map<String, Any?> = values

    /** Throws IllegalArgumentException when a value is of a type that work data can't carry. */
    fun validate() {
        values.forEach { (key, value) ->
            require(isSupported(value)) { "Key $key has an unsupported value type ${value!!.javaClass.name}" }
        }
    }

    override fun toString(): String = "WorkData$values"

    class Builder {
        private val values = LinkedHashMap<String, Any?>()

        fun put(key: String, value: Any?): Builder {
            values[key] = value
            return this
        }

        fun putBoolean(key: String, value: Boolean): Builder = put(key, value)

        fun putInt(key: String, value: Int): Builder = put(key, value)

        fun putAll(data: WorkData): Builder {
            values.putAll(data.values)
            return this
        }

        /** Same keys are overwritten: the data merged last wins. */
        fun merge(data: WorkData): Builder = putAll(data)

        fun build(): WorkData = WorkData(LinkedHashMap(values))
    }

    companion object {
        @JvmField
        val EMPTY = WorkData(emptyMap())

        private fun isSupported(value: Any?): Boolean = value == null || value is Boolean || value is Byte ||
            value is Int || value is Long || value is Float || value is Double || value is String ||
            value is BooleanArray || value is ByteArray || value is IntArray || value is LongArray ||
            value is FloatArray || value is DoubleArray || (value is Array<*> && value.all { it is String? })
    }
}
