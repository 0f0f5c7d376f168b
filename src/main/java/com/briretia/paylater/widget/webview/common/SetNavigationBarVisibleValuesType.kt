/*
 * Gson type token for reading a JSON object as an untyped HashMap.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

class SetNavigationBarVisibleValuesType : TypeToken<HashMap<*, *>>()
