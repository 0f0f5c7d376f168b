/*
 * Insurance unread-status holder that can re-express itself as a generic map through Gson.
 */
package com.briretia.commonbiz.network

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class Insurance(
    val meTabUnreadStatus: Boolean?,
    val tabUnreadStatusList: List<InsuranceTabUnreadStatus>?
) : Serializable {

    fun convertToMap(): Map<String, Any> {
        // Serializes this object to JSON and parses it back as Map<String, Any>; the !! below
        // throws if parsing returns null.
        val map = GsonUtils.fromJson<Map<String, Any>>(
            GsonUtils.toJson(this),
            object : TypeToken<Map<String, Any>>() {}.type
        ) as Map<String, Any>?
        return map!!
    }
}
