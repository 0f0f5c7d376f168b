/*
 * Captures the wildcard HashMap type as a Gson token for parsing into a map.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

internal class GotoPageMapTypeToken : TypeToken<HashMap<*, *>>()
