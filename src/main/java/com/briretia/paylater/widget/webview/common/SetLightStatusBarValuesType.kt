/*
 * Gson type token used by runSetLightStatusBar to read its message into a HashMap.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

class SetLightStatusBarValuesType : TypeToken<HashMap<*, *>>()
