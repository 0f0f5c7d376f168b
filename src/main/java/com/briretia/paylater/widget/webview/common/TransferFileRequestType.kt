/*
 * Gson TypeToken for decoding JSON text into a TransferFileRequest object.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

internal class TransferFileRequestType : TypeToken<TransferFileRequest>()
