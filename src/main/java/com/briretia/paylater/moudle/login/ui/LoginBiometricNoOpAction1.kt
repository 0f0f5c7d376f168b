/*
 * Shared no-argument callback object whose invoke does nothing at all.
 */
package com.briretia.paylater.moudle.login.ui

private object LoginBiometricNoOpAction1 : () -> Unit { override fun invoke() {} }
