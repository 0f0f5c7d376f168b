/*
 * Gson type token for reading JSON into an untyped HashMap.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

class SaveImageValueType : TypeToken<HashMap<*, *>>()
