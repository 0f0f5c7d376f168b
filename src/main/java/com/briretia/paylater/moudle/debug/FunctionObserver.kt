package com.briretia.paylater.moudle.debug

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each change to [function]; two instances are equal when they wrap the same function.
 */
class FunctionObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        return function.invoke(value)
    }

    /**
     * Equality looks only at the wrapped function, so two observers wrapping the same lambda are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate)
    }

    /**
     * The hash is derived from the same function, keeping it consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
