/*
 * One-off side effects the login screen emits: a login carrying optional tokens and a nonce, or a
 * no-data event.
 */
package com.briretia.paylater.moudle.login_new

import com.briretia.commonbiz.mvi.base.MviSideEffect

sealed class LoginEvent: MviSideEffect {
    data class Login(
        val powToken: String?,
        val nonce: Long?,
        val dvToken: String?
    ) : LoginEvent()

    object NoDataLoginEvent: LoginEvent()
}
