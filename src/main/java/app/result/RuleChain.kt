package app.result

class RuleChain {
    private val rules = mutableListOf<ValidationRule>()

    fun addRule(rule: ValidationRule) {
        rules.add(rule)
    }

    // Returns the first error reported by a rule, or None2 when all rules pass.
    fun resolve(intent: String?): Outcome {
        // Rules run in insertion order and the first Error stops the chain. An empty chain yields
        // None2.
        for (rule in rules) {
            val result = rule.validate(intent)
            if (result is Outcome.Error) return result
        }
        return Outcome.None2
    }
}
