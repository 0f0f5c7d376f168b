package com.briretia.paylater.utils

import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.network.Broadcast
import com.briretia.commonbiz.network.BroadcastButton
import com.briretia.commonbiz.network.GlobalConfig

/**
 * Returns all broadcast list which active, has POP_UP, has HOME location.
 */
fun GlobalConfig.getHomePopUps(): List<Broadcast>? {
    // Returns null when broadcasts is null, and an empty list when none match.
    return broadcasts?.let { size ->
        ArrayList<Broadcast>().apply {
            size.forEach {
                // All three conditions must hold. shouldShow reads the cache, so the result can
                // change after markShown.
                if (it.locations.contains("HOME") &&
                    it.cta.type == "POP_UP" &&
                    it.shouldShow("HOME")
                ) {
                    add(it)
                }
            }
        }
    }
}

/**
 * Check if the broadcast has force upgrade.
 */
fun Broadcast.hasForceUpgrade(): Boolean {
    // Only POP_UP broadcasts count; null buttons give false.
    return cta.type == "POP_UP" &&
        cta.buttons?.firstOrNull { it.type == "FORCE_UPGRADE" } != null
}

/**
 * Check if the broadcast has upgrade button.
 */
fun Broadcast.hasUpgradeButton(): Boolean {
    return cta.type == "POP_UP" &&
        cta.buttons?.any { it.type == "UPGRADE" } == true
}

/**
 * Mark the broadcast as shown, if the frequency is EVERY_TIME.
 */
fun Broadcast.markShown(location: String) {
    // Only EVERY_TIME is recorded here. ONLY_ONE_TIME is checked through isBroadcastShown, which
    // this function never writes.
    if (frequency == "EVERY_TIME") {
        CommonCache.instance.markLoaded(id, location)
    }
}

/**
 * Check if the broadcast should be show.
 */
fun Broadcast.shouldShow(location: String): Boolean {
    // Any frequency other than these two is never shown.
    return when (frequency) {
        "EVERY_TIME" -> {
            CommonCache.instance.isLoaded(id, location).not()
        }

        "ONLY_ONE_TIME" -> {
            CommonCache.instance.isBroadcastShown(id, location).not()
        }

        else -> false
    }
}
