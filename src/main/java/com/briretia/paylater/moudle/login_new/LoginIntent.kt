/*
 * User actions sent to the login screen's logic: phone number edits, agreement toggles, and two
 * parameterless singleton intents.
 */
package com.briretia.paylater.moudle.login_new

import com.briretia.commonbiz.mvi.base.MviIntent

sealed class LoginIntent : MviIntent {
    data class MobileNumberChange(val mobileNo: String) : LoginIntent()
    data class AgreementChange(val isAgreeAgreement: Boolean) : LoginIntent()
    object SingletonIntentOne : LoginIntent()
    object SingletonIntentTwo : LoginIntent()
}
