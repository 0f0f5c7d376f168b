/*
 * Debug action that sends a fixed app-scheme entry URL through the activity's deep link handler.
 */
package com.briretia.paylater.moudle.debug

import android.net.Uri

suspend fun DebugActivity.`openAtomeCardLink`() {
    val deepLinkHandler = getDeepLinkHandler()
    val url = "apaylater://app.apaylater.com/entry?q=eyJ0eXBlIjoiQVRPTUVfQ0FSRCJ9"
    deepLinkHandler.handleUrl(Uri.parse(url))
}
