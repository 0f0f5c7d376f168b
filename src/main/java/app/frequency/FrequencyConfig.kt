package app.frequency

import com.briretia.commonbiz.frequencycontrol.FrequencyBlockReason
import java.util.concurrent.TimeUnit

/**
 * The authorization-popup limits: one popup in 24 hours, two in 14 days and three in a 90-day
 * window, each counted when a popup is shown. Off until the A/B branch turns it on
 * (AuthorizationFrequencyExperiment).
 */
object FrequencyConfig {
    @Volatile
    private var enabledProvider: () -> Boolean = { false }

    fun setEnabledProvider(provider: () -> Boolean) {
        enabledProvider = provider
    }

    fun isEnabled(): Boolean = enabledProvider()

    fun defaultRules(): List<FrequencyRule> = listOf(
        SlidingWindowRule(TimeUnit.HOURS.toMillis(24), 1, "global_24h", FrequencyBlockReason.GLOBAL_24H_LIMIT),
        SlidingWindowRule(TimeUnit.DAYS.toMillis(14), 2, "global_14d", FrequencyBlockReason.GLOBAL_14D_LIMIT),
        FixedWindowRule(TimeUnit.DAYS.toMillis(90), 3, "global_90d", FrequencyBlockReason.GLOBAL_90D_LIMIT)
    )

    fun recordAccess(now: Long = System.currentTimeMillis()) {
        defaultRules().filterIsInstance<AccessRecorder>().forEach { it.recordAccess(now) }
    }
}
