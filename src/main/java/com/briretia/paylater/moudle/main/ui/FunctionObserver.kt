package com.briretia.paylater.moudle.main.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<N>(private val function: (N) -> Unit) : Observer<N>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: N) = function(t)
    /**
     * Equal to any observer wrapping the same function, so a new wrapper matches an existing one.
     */
    override fun equals(o: Any?) = o is Observer<*> && o is FunctionAdapter && functionDelegate == o.functionDelegate
    override fun hashCode() = function.hashCode()
}
