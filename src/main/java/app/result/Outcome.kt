/*
 * Validation result: None2 when no rule failed, Error carrying its message.
 */
package app.result

sealed class Outcome {
    object None2 : Outcome()
    data class Error(
        val message: String
    ) : Outcome()
}
