package com.briretia.paylater.moudle.login.ui

/**
 * Callback for places that need a function value but no action.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
