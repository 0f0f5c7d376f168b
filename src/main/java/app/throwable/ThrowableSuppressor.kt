/*
 * Adds a suppressed exception to a throwable by reflection. Throwable.addSuppressed is looked up
 * once, when the nested object is first used. If the lookup finds no such method, the call does
 * nothing.
 */
package app.throwable

import kotlin.random.Random

open class ThrowableSuppressor {

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random = kotlin.random.b_2()

    // 通过反射查找 Throwable 的方法，找不到时为 null
    private object SuppressionMethods {
        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
        }

        val getSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
