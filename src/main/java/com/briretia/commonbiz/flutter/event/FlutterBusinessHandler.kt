/*
 * Forwards deep links to Flutter as a "handleDeepLink" event carrying the link type name and the
 * whole link info as a JSON string.
 */
package com.briretia.commonbiz.flutter.event

import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.core.utils.GsonUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * desc: 处理flutter业务事件
 */
object FlutterBusinessHandler {

    fun handlerDeepLink(deepLinkInfo: DeepLinkInfo) {
        // Sending happens in a coroutine on the main thread after this call returns; if no event
        // bus is available the event is dropped.
        MainScope().launch {
            val type = deepLinkInfo.linkType.name
            val params = GsonUtils.toJson(deepLinkInfo)

            FlutterEventProvider.getEventBus()?.send(
                "handleDeepLink", mapOf(
                    "type" to type,
                    "params" to params
                )
            )
        }
    }
}
