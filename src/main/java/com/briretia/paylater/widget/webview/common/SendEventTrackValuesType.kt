/*
 * Gson type token that reads JSON into a HashMap with untyped keys and values.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

class SendEventTrackValuesType : TypeToken<HashMap<*, *>>()
