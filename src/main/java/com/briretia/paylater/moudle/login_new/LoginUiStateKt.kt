/*
 * Login is ready only when the number is non-empty, passes the configured login rules, and the
 * agreement is accepted; a null number counts as empty.
 */
package com.briretia.paylater.moudle.login_new

import com.briretia.core.bridge.BridgeConfig

val LoginUiState.isLoginReady: Boolean
    get() {
        val mobile = phoneNumber ?: ""
        return mobile.isNotEmpty() &&
            BridgeConfig.getInstance().loginRules.isValid(mobile) &&
            isAgreeAgreement
    }
