package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

// for js submit address result
class AddressResultMapType : TypeToken<HashMap<*, *>>() {
}
