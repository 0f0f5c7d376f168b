package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

/**
 * Untyped map token, so nested JSON objects come back as nested maps.
 */
internal class MakeCallMapTypeToken : TypeToken<HashMap<*, *>>()
