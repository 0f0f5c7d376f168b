package com.briretia.core.helper

/**
 * Callback that ignores the success flag and does nothing.
 */
internal object AdapterViewHelper1 : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) = Unit
}
