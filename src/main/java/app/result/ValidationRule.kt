package app.result

/**
 * One check that RuleChain runs on an input: an Outcome.Error with its message when the input fails.
 */
interface ValidationRule {
    fun validate(input: String?): Outcome
}
