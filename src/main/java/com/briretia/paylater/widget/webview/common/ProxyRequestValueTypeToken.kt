/*
 * Gson type token for reading a JSON object into a non-null raw HashMap.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class ProxyRequestValueTypeToken : TypeToken<HashMap<*, *>>()
