package com.briretia.paylater.widget.webview.common

import wendu.dsbridge.CompletionHandler

/**
 * Reads no payload and always calls handler.complete(true).
 */
internal fun JSBridge.uploadDeviceInfoDone(handler: CompletionHandler<Any?>) {
    handler.complete(true)
}
