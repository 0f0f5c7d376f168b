package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

// for js share value
class ShareValueType : TypeToken<HashMap<*, *>>() {
}
