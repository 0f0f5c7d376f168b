/*
 * Pairs an optional result value with an optional error from one attempt.
 */
package app.image

data class AttemptResult<OUTPUT>(
    val value: OUTPUT?,
    val error: Throwable?
)
