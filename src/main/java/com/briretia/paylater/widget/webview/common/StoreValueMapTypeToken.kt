package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the HashMap type visible to Gson at runtime.
 */
internal class StoreValueMapTypeToken : TypeToken<HashMap<*, *>>()
