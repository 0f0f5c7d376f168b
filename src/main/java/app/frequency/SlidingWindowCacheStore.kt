/*
 * Stores sliding-window rule state as JSON in CommonCache under a per-rule prefixed key, separate
 * from fixed-window entries. A blank entry, or one Gson fails to parse, loads as null, which the
 * rule treats as no recorded accesses.
 */
package app.frequency

import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.frequencycontrol.SlidingWindowState
import com.blankj.utilcode.util.GsonUtils

object SlidingWindowCacheStore : SlidingWindowStore {
override fun load(ruleKey: String): SlidingWindowState? {
    val json = CommonCache.getInstance().getValue(slidingKey(ruleKey), "")
    if (json.isBlank()) return null
    return runCatching {
        GsonUtils.fromJson(json, SlidingWindowState::class.java)
    }.getOrNull()
}

override fun save(ruleKey: String, state: SlidingWindowState) {
    CommonCache.getInstance().putValue(slidingKey(ruleKey), GsonUtils.toJson(state))
}

override fun remove(ruleKey: String) {
    CommonCache.getInstance().removeKey(slidingKey(ruleKey))
}

private fun slidingKey(ruleKey: String): String = "freq_sliding_$ruleKey"
}
