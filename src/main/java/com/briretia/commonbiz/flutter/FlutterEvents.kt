package com.briretia.commonbiz.flutter

import flutterchannel.EventPlugin

/**
 * Typed registration on EventPlugin: the callback gets an event's data when it is a T; other
 * data is dropped.
 */
object FlutterEvents {
    inline fun <reified T> registerEventWithData(name: String, crossinline callback: (T) -> Unit): EventPlugin.ListenerRemover =
        EventPlugin.addEventListener(name) { _, data ->
            if (data is T) callback(data)
        }
}
