/*
 * Sends each log call to every registered CampaignShowPolicy, keyed by string.
 */
package com.moengage.condition.evaluator

internal object EvaluatorLogger {
    private var loggers = mutableMapOf<String, CampaignShowPolicy>()

    internal fun log(logLevel: LogLevel = LogLevel.VERBOSE, t: Throwable? = null, message: () -> String) {
        loggers.entries.iterator().forEach {
            it.value.log(logLevel, t, message)
        }
    }

    internal fun registerLogger(key: String, logger: CampaignShowPolicy) {
         // Only the first logger registered under a key is kept; later ones are ignored.
         if (loggers[key] == null) {
            loggers[key] = logger
        }
    }
}
