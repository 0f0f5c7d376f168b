/*
 * Reports MoEngage push displays and clicks to analytics by overriding two listener callbacks.
 * Both callbacks turn the payload Bundle into a map and pass it through flatten. Values whose text
 * parses as a JSON object are merged into the top level, and every value then becomes a string.
 * The title from "gcm_title" and the whole map as JSON are sent with the event. Display tracking
 * runs after the base handling, while click tracking runs before the base call whose result is
 * returned.
 */
package com.briretia.paylater.service.message.data

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.GsonUtils
import com.google.gson.Gson
import com.moengage.pushbase.push.PushMessageListener
import proto.ActionOuterClass
import timber.log.Timber

class CustomPushMessageListener: PushMessageListener() {

    // Merges values that hold JSON objects into the top level and turns numbers into longs
    private fun MutableMap<*, *>.flatten(): MutableMap<Any?, Any> {
        val result = mutableMapOf<Any?, Any>()
        for ((k, value) in this) {
            // A nested object's entries overwrite earlier keys of the same name, and later keys
            // can overwrite them, so iteration order decides collisions.
            if (value.tryParseMap2() is MutableMap<*, *>) {
                result.putAll((value.tryParseMap2() as? MutableMap<*, *>)?.flatten() ?: mutableMapOf())
                continue
            }
            // Null values are dropped, which keeps the result's values non-null.
            if (value != null) {
                result[k] = value
                if (value is Number) {
                    result[k] = value.toString().toDouble().toLong()
                }
            }
        }
        return result
    }

    private fun Bundle.toMap(): MutableMap<String, Any?> = keySet().map { it to get(it) }.toMap().toMutableMap()

    /**
     * Any parse failure, including valid JSON that is not an object, yields null so the caller
     * falls back to the raw value.
     */
    private fun String.tryParseMap() =
        try { Gson().fromJson(this, LinkedHashMap<Any, Any>().javaClass) as Map<*, *>? } catch (e: Exception) { null }

    // Parsed map of the value's string form, or the value itself when it is no JSON object
    private fun Any?.tryParseMap2() = toString().tryParseMap() ?: this

    override fun onPostNotificationReceived(context: Context, payload: Bundle) {
        super.onPostNotificationReceived(context, payload)
        // Tracking errors are only logged; super.onPostNotificationReceived has already run, so the override's result never
        // depends on this block.
        runCatching {
            // Lists and other non-map values end up as their toString text here.
            val map = payload.toMap().flatten().mapValues { it.value.toString() }
            val action = ActionOuterClass.Action.PushDisplay
            EventHelper.trackEvent(
                action = action,
                params = mapOf(
                    "messageTitle" to map["gcm_title"],
                    "pushDetail" to GsonUtils.toJson3(map),
                    "notificationsEnabled" to NotificationManagerCompat.from(context).areNotificationsEnabled().toString()
                ),
            )
            Timber.tag("CustomPushMsgListener").i("map ${GsonUtils.toJson3(map)}")
        }.onFailure {
            Timber.e(it, "From moengage onPostNotificationReceived")
        }
    }

    override fun onNotificationClick(activity: Activity, payload: Bundle): Boolean {
        runCatching {
            val map = payload.toMap().flatten().mapValues { it.value.toString() }
            val action = ActionOuterClass.Action.PushClick
            EventHelper.trackEvent(
                action = action,
                params = mapOf(
                    "messageTitle" to map["gcm_title"],
                    "pushDetail" to GsonUtils.toJson3(map)
                )
            )
            map
        }.onFailure {
            Timber.e(it, "From moengage onNotificationClick")
        }
        // The base decision is returned whether or not tracking failed.
        return super.onNotificationClick(activity, payload)
    }
}
