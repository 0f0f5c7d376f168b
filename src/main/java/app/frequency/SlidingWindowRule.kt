/*
 * Limits accesses within a trailing window by keeping a list of access timestamps for each rule
 * key. recordAccess drops timestamps at or before now minus windowMs, appends now, and keeps at
 * most limit of the newest. evaluate counts the timestamps still inside the window and blocks when
 * that count reaches the limit.
 */
package app.frequency

import com.briretia.commonbiz.frequencycontrol.FrequencyBlockReason
import com.briretia.commonbiz.frequencycontrol.SlidingWindowState
import timber.log.Timber

class SlidingWindowRule(
private val windowMs: Long,
val limit: Int,
val ruleKey: String,
private val blockReason: FrequencyBlockReason,
private val store: SlidingWindowStore = SlidingWindowCacheStore
) : FrequencyRule, AccessRecorder, Resettable {

override fun recordAccess(now: Long) {
    val state = store.load(ruleKey)
    val threshold = now - windowMs
    val current = state?.timestamps?.filter { it > threshold } ?: emptyList()
    // With limit 3 and four live timestamps, only the newest three are kept, which is enough for
    // evaluate to block.
    val newTimestamps = (current + now).let { list ->
        if (list.size <= limit) list else list.takeLast(limit)
    }
    store.save(ruleKey, SlidingWindowState(newTimestamps.toMutableList()))
}

override fun evaluate(now: Long): FrequencyDecision {
    val state = store.load(ruleKey) ?: return FrequencyDecision(allow = true)

    Timber.d("Evaluating $ruleKey with state $state")
    val threshold = now - windowMs
    val activeCount = state.timestamps.count { it > threshold }

    return if (activeCount >= limit) {
        FrequencyDecision(allow = false, blockReason = blockReason)
    } else {
        FrequencyDecision(allow = true)
    }
}

override fun reset() {
    store.remove(ruleKey)
}
}
