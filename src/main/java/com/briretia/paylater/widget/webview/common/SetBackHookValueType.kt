/*
 * Gson type token for deserializing a JSON object into a raw HashMap.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

class SetBackHookValueType : TypeToken<HashMap<*, *>>()
