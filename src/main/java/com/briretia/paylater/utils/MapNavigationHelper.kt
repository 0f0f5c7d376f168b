/*
 * Opens map directions to a latitude and longitude by sending an ACTION_VIEW intent with a Google
 * Maps URL from the application context.
 */
package com.briretia.paylater.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.blankj.utilcode.util.Utils

object MapNavigationHelper {
    fun navigateToLocation(toLat: String, toLong: String) {
        // Only blank values are rejected; the coordinates are not otherwise checked.
        if (toLat.isBlank() || toLong.isBlank()) {
            ToastUtils.showToast("Invalid location information!", ToastType.FAIL)
            return
        }

        val context: Context = Utils.getApp().applicationContext
        val strUri = buildString {
            append("https://www.google.com/maps/dir/")
            append("?api=1")
            append("&destination=$toLat,$toLong")
        }
        val uri = Uri.parse(strUri)

        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Required to start an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Any failure to start, such as no app for the URL, is dropped silently.
        try {
            context.startActivity(intent)
        } catch (ignored: Exception) {
        }
    }
}
