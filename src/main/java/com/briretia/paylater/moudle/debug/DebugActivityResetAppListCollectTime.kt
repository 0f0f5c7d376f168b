/*
 * Saves collect time 0L for the current user ID, or an empty ID without user info.
 */
package com.briretia.paylater.moudle.debug

import com.briretia.commonbiz.cache.CommonCache

fun DebugActivity.resetAppListCollectTime() {
    CommonCache.getInstance()
        .saveAppListCollectTime(getUserRepository().getUserInfo()?.userId ?: "", 0L)
}
