/*
 * Gson type token for a string-keyed map with nullable values; ProcessActionFormCoroutine uses it
 * to parse its request.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

class ProcessActionFormTokenType : TypeToken<Map<String,Any?>>()
