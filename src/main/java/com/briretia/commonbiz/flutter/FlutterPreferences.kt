/*
 * Reads and writes typed values in the "FlutterSharedPreferences" file, so native code and Flutter
 * code share the same stored keys.
 */
package com.briretia.commonbiz.flutter

import android.app.Application
import android.content.Context

class FlutterPreferences(
    application: Application,
) {
    private val preferences = application.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)

    // The plugin stores every key under the "flutter." prefix, and ints as longs.
    fun getInt(key: String, defValue: Long): Long = preferences.getLong("flutter.$key", defValue)

    fun getBool(key: String, defValue: Boolean): Boolean = preferences.getBoolean("flutter.$key", defValue)

    /**
     * Takes the value before the key, the reverse of the getters. apply() updates memory at once
     * and writes to disk in the background.
     */
    fun setInt(value: Long, key: String) = preferences.edit().putLong("flutter.$key", value).apply()

    fun setBool(value: Boolean, key: String) = preferences.edit().putBoolean("flutter.$key", value).apply()

    companion object {

    }

}
