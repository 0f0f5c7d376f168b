package com.google.android.recaptcha

import android.app.Application

/**
 * Stand-in for Google's reCAPTCHA Enterprise SDK (com.google.android.recaptcha, not served here): a
 * client needs Google Play services and Google's servers, so fetching one always fails.
 */
object Recaptcha {
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient =
        throw RecaptchaException("reCAPTCHA is not available (no Google Play services)")
}

/** The SDK's failure. */
class RecaptchaException(message: String) : Exception(message)

/** A client for one site key; execute gives a token for an action. */
interface RecaptchaClient {
    suspend fun execute(action: RecaptchaAction): Result<String>
}

/** An action the token is asked for. */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}
