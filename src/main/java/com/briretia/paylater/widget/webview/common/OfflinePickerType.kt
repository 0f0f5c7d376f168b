/*
 * Gson type token for deserializing bridge payloads into an OfflineTimePicker.
 */
package com.briretia.paylater.widget.webview.common

import com.briretia.commonbiz.network.OfflineTimePicker
import com.google.gson.reflect.TypeToken

class OfflinePickerType : TypeToken<OfflineTimePicker>() {}
