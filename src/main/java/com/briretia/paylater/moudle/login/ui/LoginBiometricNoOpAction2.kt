/*
 * Another shared no-argument callback object; invoking it has no effect.
 */
package com.briretia.paylater.moudle.login.ui

private object LoginBiometricNoOpAction2 : () -> Unit { override fun invoke() {} }
