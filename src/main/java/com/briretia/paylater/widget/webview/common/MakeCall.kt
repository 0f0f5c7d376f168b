/*
 * Opens the dialer prefilled from the map's "number" entry as a new-task intent; a null map throws
 * NullPointerException.
 */
package com.briretia.paylater.widget.webview.common

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils

internal fun makeCall(value: HashMap<*, *>?) {
    val data = Uri.parse("tel: ${value!!["number"]}")
    Intent(Intent.ACTION_DIAL, data)
        .apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.let {
            ActivityUtils.startActivity(it)
        }
}
