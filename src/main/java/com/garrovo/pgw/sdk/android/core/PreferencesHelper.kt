package com.garrovo.pgw.sdk.android.core

import android.content.Context
import android.content.SharedPreferences

object PreferencesHelper {
    /** The SDK's own shared preferences (where its client ID is kept). */
    object SharedPrefsProvider {
        fun getPreferences(context: Context): SharedPreferences? =
            context.getSharedPreferences("PGW_SDK_PREFERENCES", Context.MODE_PRIVATE)
    }
}
