/*
 * Callback stub that accepts a success flag and does nothing with it.
 */
package com.briretia.core.helper

internal object AdapterViewHelperNoOpCallback : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) = Unit
}
