/*
 * Declares the identity challenge's user intents: toggling confirm enablement and submitting
 * identity verification.
 */
package com.briretia.paylater.challenge.identity

import com.briretia.commonbiz.mvi.base.MviIntent

sealed class IdentityUIAction : MviIntent {
    data class OnConfirmEnableUIAction(val isEnable: Boolean) : IdentityUIAction()
    /**
     * Only pageType may be null; the other fields are required.
     */
    data class VerifyUIAction(val pageType: String?,
                              val idNumber: String,
                              val dob: String,
                              val token: String,
    ) : IdentityUIAction()
}
