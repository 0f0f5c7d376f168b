/*
 * Stores fixed-window rule state as JSON in CommonCache, one entry per rule key, under a prefix
 * that keeps these entries apart from sliding-window ones.
 */
package app.frequency

import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.frequencycontrol.FixedWindowState
import com.blankj.utilcode.util.GsonUtils

object FixedWindowCacheStore : FixedWindowStore {
override fun load(ruleKey: String): FixedWindowState? {
    val json = CommonCache.getInstance().getValue(fixedKey(ruleKey), "")
    if (json.isBlank()) return null
    // A stored value that Gson cannot parse loads as null, so the next recorded access starts a
    // new window.
    return runCatching {
        GsonUtils.fromJson(json, FixedWindowState::class.java)
    }.getOrNull()
}

override fun save(ruleKey: String, state: FixedWindowState) {
    CommonCache.getInstance().putValue(fixedKey(ruleKey), GsonUtils.toJson(state))
}

override fun remove(ruleKey: String) {
    CommonCache.getInstance().removeKey(fixedKey(ruleKey))
}

private fun fixedKey(ruleKey: String): String = "freq_window_$ruleKey"
}
