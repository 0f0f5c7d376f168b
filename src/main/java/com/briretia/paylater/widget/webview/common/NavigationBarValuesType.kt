package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

// for js set navigation bar
class NavigationBarValuesType : TypeToken<HashMap<Any?, Any?>>() {
}
