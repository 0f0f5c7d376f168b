/*
 * Shared callback that does nothing, for places that need a no-argument action.
 */
package com.briretia.paylater.moudle.login.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
