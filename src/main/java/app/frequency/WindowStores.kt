package app.frequency

import com.briretia.commonbiz.frequencycontrol.FixedWindowState
import com.briretia.commonbiz.frequencycontrol.SlidingWindowState

/** Keeps a FixedWindowRule's state by rule key. */
interface FixedWindowStore {
    fun load(ruleKey: String): FixedWindowState?

    fun save(ruleKey: String, state: FixedWindowState)

    fun remove(ruleKey: String)
}

/** Keeps a SlidingWindowRule's state by rule key. */
interface SlidingWindowStore {
    fun load(ruleKey: String): SlidingWindowState?

    fun save(ruleKey: String, state: SlidingWindowState)

    fun remove(ruleKey: String)
}
