package com.briretia.dynamic_resource.parese

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reflection helpers of the dynamic resources: each lookup or call gives null where the class,
 * member or access is not to be had, instead of throwing.
 */
object ClassCompat {

    fun findClass(className: String): Class<*>? = runCatching { Class.forName(className) }.getOrNull()

    fun getFields(className: String): Array<Field>? = findClass(className)?.let { runCatching { it.declaredFields }.getOrNull() }

    fun getFieldValue(field: Field, target: Any?): Any? = runCatching {
        field.isAccessible = true
        field.get(target)
    }.getOrNull()

    fun getMethod(clazz: Class<*>, name: String, paramTypes: Array<Class<*>>): Method? = runCatching {
        clazz.getDeclaredMethod(name, *paramTypes).also { it.isAccessible = true }
    }.getOrNull()

    fun findMethod(clazz: Class<*>, name: String, vararg paramTypes: Class<*>): Method? = getMethod(clazz, name, arrayOf(*paramTypes))

    fun invokeMethod(target: Any?, method: Method, args: Array<Any?>): Any? = runCatching { method.invoke(target, *args) }.getOrNull()

    /** The length of a text, by which an entry's translation and original are compared. */
    fun measure(text: String?): Int = text?.length ?: 0
}
