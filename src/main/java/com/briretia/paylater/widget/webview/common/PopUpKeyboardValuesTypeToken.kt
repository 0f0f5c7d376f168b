/*
 * Gson type token for reading a JSON object into a nullable raw HashMap.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class PopUpKeyboardValuesTypeToken : TypeToken<HashMap<*, *>?>()
