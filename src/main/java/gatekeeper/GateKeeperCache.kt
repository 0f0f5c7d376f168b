/*
 * Caches gate keepers per app id in thread-safe nested maps; each store replaces an app's whole
 * set.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

internal class GateKeeperCache {

    private val cache = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    /**
     * An unknown app id gives null, while an app stored with an empty list gives an empty list.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return cache[appId]?.map { pair ->
            pair.value
        }
    }

    fun storeGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val gateKeepers = ConcurrentHashMap<String, GateKeeper>()
        // Duplicate names keep the last entry.
        gateKeeperList.forEach { gateKeeper ->
            gateKeepers[gateKeeper.name] = gateKeeper
        }
        cache[appId] = gateKeepers
    }

}
