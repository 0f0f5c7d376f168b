package com.briretia.core.utils

import android.app.Activity
import android.util.DisplayMetrics

/** Screen facts of an activity, handed to web pages (JSBridge.mediaQuery). */
class ScreenInfo private constructor(val metrics: DisplayMetrics) {

  companion object {
    fun create(activity: Activity): ScreenInfo = ScreenInfo(activity.resources.displayMetrics)
  }
}

/** The DisplayMetrics values under their field names. */
fun DisplayMetrics.asMap(): Map<String, Any> =
  mapOf(
    "widthPixels" to widthPixels,
    "heightPixels" to heightPixels,
    "density" to density,
    "densityDpi" to densityDpi,
    "scaledDensity" to scaledDensity,
    "xdpi" to xdpi,
    "ydpi" to ydpi,
  )
