/*
 * Immutable login screen state; by default there is no phone number, the agreement is unchecked
 * and the change-account layout is hidden.
 */
package com.briretia.paylater.moudle.login_new

import com.briretia.commonbiz.mvi.base.MviState

data class LoginUiState(

    //Login页的UI面板
    val isAgreeAgreement: Boolean = false,
    val phoneNumber: String? = null,
    val displayChangePhoneNumber: Boolean = false, // 是否显示改更换帐号布局，正常的登录流程，默认false

) : MviState
