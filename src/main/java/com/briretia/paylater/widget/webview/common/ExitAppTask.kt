/*
 * Exits the app through AppUtils, discarding any exception the call throws.
 */
package com.briretia.paylater.widget.webview.common

import com.blankj.utilcode.util.AppUtils

internal fun exitAppTask() {
    runCatching { AppUtils.exitApp() }
}
