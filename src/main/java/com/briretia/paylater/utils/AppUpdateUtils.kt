package com.briretia.paylater.utils

import android.content.Context

/**
 * Sends the user to the app's store page (the "update needed" popup's confirm button).
 */
object AppUpdateUtils {
    @JvmStatic
    fun openStore(context: Context?) {
        context?.let { openStoreListing(it) }
    }
}
