package com.briretia.paylater.moudle.main.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = this.function

    override fun onChanged(t: Any?) {
        this.function.invoke(t)
    }

    /**
     * Equal to any wrapper of the same function, so a fresh wrapper matches the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    /**
     * Uses the delegate's hash to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
