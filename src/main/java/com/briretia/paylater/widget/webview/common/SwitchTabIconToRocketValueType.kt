/*
 * Gson TypeToken for decoding a JSON object into an untyped HashMap.
 */
package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken
import java.util.HashMap

internal class SwitchTabIconToRocketValueType : TypeToken<HashMap<*, *>>()
