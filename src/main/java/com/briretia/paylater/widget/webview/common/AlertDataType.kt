package com.briretia.paylater.widget.webview.common

import com.briretia.commonbiz.network.JSAlertData
import com.google.gson.reflect.TypeToken

// for js show alert
class AlertDataType : TypeToken<JSAlertData>() {
}
