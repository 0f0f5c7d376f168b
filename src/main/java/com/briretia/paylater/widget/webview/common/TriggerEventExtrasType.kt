/*
 * Gson TypeToken for a nullable map of string keys to string values.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

internal class TriggerEventExtrasType : TypeToken<Map<String, String>?>()
