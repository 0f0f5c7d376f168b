package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

// for js request show hide tabbar notification
class TabbarNotificationValueType : TypeToken<HashMap<*, *>>() {
}
