/*
 * Turns raw maps into typed beans by a Gson round trip (map to JSON, JSON to class) and keeps the
 * source map on each bean as dataTransparencyMap.
 */
package com.briretia.paylater.moudle.kyc

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.user.PersonalInfo
import com.briretia.core.utils.GsonUtils

/**
 * Converts Map to CreditApplicationModule.
 */
object ModuleMapConverter {
    fun toCreditApplicationModule(module: Map<String, Any?>): CreditApplicationModule {
        return GsonUtils.fromJson(GsonUtils.toJson3(module), CreditApplicationModule::class.java).apply {
            @Suppress("UNCHECKED_CAST")
            dataTransparencyMap = module as Map<String, Any>
        }
    }

    fun toPersonalInfo(map: Map<String, Any?>?): PersonalInfo? {
        return map?.let {
            GsonUtils.fromJson(GsonUtils.toJson3(it), PersonalInfo::class.java).apply {
                // The personal info gets a mutable copy of the map; a null map gives null.
                dataTransparencyMap = it.toMutableMap()
            }
        }
    }
}
