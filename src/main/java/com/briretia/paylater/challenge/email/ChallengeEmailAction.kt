package com.briretia.paylater.challenge.email

import com.briretia.commonbiz.mvi.base.MviIntent

/**
 * What the email challenge screen asks of ChallengeEmailViewModel: send a code, or check the code
 * the user entered.
 */
sealed class ChallengeEmailAction : MviIntent {
    /** Sends an email code; [email] is what the send request carries. */
    data class VerifyEmail(val email: String) : ChallengeEmailAction()

    /** Checks the entered [code] against the token of the last send. */
    data class ResendCode(val code: String) : ChallengeEmailAction()
}
