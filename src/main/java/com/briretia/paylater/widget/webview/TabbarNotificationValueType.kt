/*
 * Gson type token for deserializing into a raw HashMap.
 */
package com.briretia.paylater.widget.webview

import com.google.gson.reflect.TypeToken

class TabbarNotificationValueType : TypeToken<HashMap<*, *>>()
