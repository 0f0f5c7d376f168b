package app.frequency

/**
 * One limit on how often something may happen: allows or denies at [now].
 */
interface FrequencyRule {
    fun evaluate(now: Long): FrequencyDecision
}

/** A rule that counts each access. */
interface AccessRecorder {
    fun recordAccess(now: Long)
}

/** A rule whose stored history can be dropped. */
interface Resettable {
    fun reset()
}

/** A rule whose window, once rolled over, starts every rule afresh (see FrequencyEvaluator). */
interface WindowExpiryRule {
    fun isWindowExpired(now: Long): Boolean
}
