/*
 * Counts accesses in fixed-length windows laid out from the time of the first recorded access, and
 * blocks once the current window's count reaches the limit. recordAccess loads the state, then
 * either raises the count or starts a new window, and saves the result. evaluate and
 * isWindowExpired only read the state. The anchor is never moved, so every later window falls on
 * the same grid.
 */
package app.frequency

import com.briretia.commonbiz.frequencycontrol.FixedWindowState
import com.briretia.commonbiz.frequencycontrol.FrequencyBlockReason
import timber.log.Timber

/**
 * The enabled flag affects only isWindowExpired; recordAccess and evaluate ignore it.
 */
class FixedWindowRule(
private val windowMs: Long,
val limit: Int,
val ruleKey: String,
private val blockReason: FrequencyBlockReason,
private val store: FixedWindowStore = FixedWindowCacheStore,
private val enabled: Boolean = false
) : FrequencyRule, AccessRecorder, Resettable, WindowExpiryRule {

override fun recordAccess(now: Long) {
    val state = store.load(ruleKey)

    val newState =
        if (state == null) {
            FixedWindowState(
                anchorMs = now,
                currentWindowStartMs = now,
                count = 1
            )
        } else {
            // With anchor 1000, windowMs 500 and now 2300, the elapsed 1300 aligns to a start of
            // 2000, so a stored start of 1500 means a new window with count 1.
            val windowAlignedStart = alignWindowStart(now, state.anchorMs)
            if (windowAlignedStart == state.currentWindowStartMs) {
                state.copy(count = state.count + 1)
            } else {
                state.copy(
                    currentWindowStartMs = windowAlignedStart,
                    count = 1
                )
            }
        }

    store.save(ruleKey, newState)
}

override fun isWindowExpired(now: Long): Boolean {
    // A disabled rule never reports expiry, so the evaluator never resets all rules because of it.
    if (!enabled) return false
    val state = store.load(ruleKey) ?: return false
    return alignWindowStart(now, state.anchorMs) != state.currentWindowStartMs
}

override fun evaluate(now: Long): FrequencyDecision {
    val state = store.load(ruleKey) ?: return FrequencyDecision(allow = true)

    Timber.d("Evaluating $ruleKey with state $state")
    if (alignWindowStart(now, state.anchorMs) != state.currentWindowStartMs) {
        return FrequencyDecision(allow = true)
    }

    return if (state.count >= limit) {
        FrequencyDecision(allow = false, blockReason = blockReason)
    } else {
        FrequencyDecision(allow = true)
    }
}

override fun reset() {
    store.remove(ruleKey)
}

// Start of the fixed window that contains [now], counted in whole windows from the anchor.
private fun alignWindowStart(now: Long, anchorMs: Long): Long {
    val elapsed = now - anchorMs
    return anchorMs + (elapsed / windowMs) * windowMs
}
}
