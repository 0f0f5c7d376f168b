/*
 * Gson type token that describes a raw HashMap, for deserializing JSON objects into maps.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

class StoreValueMapType : TypeToken<HashMap<*, *>>() {
}
