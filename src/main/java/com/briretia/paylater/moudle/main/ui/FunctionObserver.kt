/*
 * Wraps a Kotlin lambda as a lifecycle Observer. Equality compares the wrapped function delegates
 * and the hash comes from the lambda, so two wrappers around one lambda match.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<N>(private val function: (N) -> Unit) : Observer<N>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: N) = function(value)
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode() = function.hashCode()
}
