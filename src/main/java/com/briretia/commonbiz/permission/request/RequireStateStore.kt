/*
 * Persists a consent state in CommonCache's data collect params under "isAgreeCatchAppList",
 * stored as the enum name. A missing or unknown value reads back as ENQUIRE.
 */
package com.briretia.commonbiz.permission.request

import com.briretia.commonbiz.cache.CommonCache

object RequireStateStore {
    var requireState: RequireState
        get() {
            return when (CommonCache.getInstance().dataCollectParams["isAgreeCatchAppList"]) {
                "GRANTED" -> RequireState.GRANTED
                "DENIED" -> RequireState.DENIED
                else -> RequireState.ENQUIRE
            }
        }
        set(value) {CommonCache.getInstance().saveDataCollectParam("isAgreeCatchAppList", value.name)}
}
