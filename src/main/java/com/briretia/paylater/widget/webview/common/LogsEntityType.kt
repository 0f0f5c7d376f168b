/*
 * Gson type token describing LogsEntity, for calls that take a Type.
 */
package com.briretia.paylater.widget.webview.common

import com.briretia.log_sdk.LogsEntity
import com.google.gson.reflect.TypeToken

class LogsEntityType : TypeToken<LogsEntity>()
