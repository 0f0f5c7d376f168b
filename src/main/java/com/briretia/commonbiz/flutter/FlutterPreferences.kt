package com.briretia.commonbiz.flutter

import android.app.Application
import android.content.Context

class FlutterPreferences(
    application: Application,
) {
    /**
     * Same file name the Flutter shared_preferences plugin uses on Android.
     */
    private val preferences = application.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)

    companion object {

    }

}
