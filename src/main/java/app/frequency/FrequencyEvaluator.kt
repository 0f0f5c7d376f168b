/*
 * Combines the rules into one decision. It allows when FrequencyConfig is disabled. If any window
 * has expired, it resets every resettable rule and allows. Otherwise it returns the first blocking
 * decision in list order.
 */
package app.frequency

class FrequencyEvaluator(
private val rules: List<FrequencyRule> = FrequencyConfig.defaultRules()
) {
fun evaluate(now: Long = System.currentTimeMillis()): FrequencyDecision {
    if (!FrequencyConfig.isEnabled()) {
        return FrequencyDecision(allow = true)
    }

    // Once any expiring window has rolled over, every rule starts afresh.
    rules.forEach { rule ->
        if (rule is WindowExpiryRule && rule.isWindowExpired(now)) {
            rules.filterIsInstance<Resettable>().forEach { it.reset() }
            return FrequencyDecision(allow = true)
        }
    }

    rules.forEach { rule ->
        val decision = rule.evaluate(now)
        if (!decision.allow) {
            return decision
        }
    }

    return FrequencyDecision(allow = true)
}
}
