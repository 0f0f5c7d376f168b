package com.briretia.paylater.widget.webview.common

import com.google.gson.reflect.TypeToken

// for js show toast
class ShowToastRequestType : TypeToken<ShowToastRequest>() {
}
