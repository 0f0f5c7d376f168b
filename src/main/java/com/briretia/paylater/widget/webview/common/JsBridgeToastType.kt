package com.briretia.paylater.widget.webview.common

import j7.c_2

enum class JsBridgeToastType {
    @c_2("success")
    SUCCESS,

    @c_2("failed")
    FAILED,
}
