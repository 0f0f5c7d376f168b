package services

/** The outcome of one integrity-token request: the token, or the error that stopped it. */
class TokenResult(private val token: String? = null, private val e: Throwable? = null) {
    fun token(): String? = token

    fun exception(): Throwable? = e
}
