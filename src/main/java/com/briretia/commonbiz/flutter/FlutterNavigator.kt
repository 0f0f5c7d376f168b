package com.briretia.commonbiz.flutter

import com.alibaba.android.arouter.launcher.ARouter
import route.RouteOptions

/**
 * Opens the screen registered under a route's path, handing it the route's params as string extras.
 */
class FlutterNavigator {

    fun open(options: RouteOptions) {
        val postcard = ARouter.getInstance().build(options.path)
        options.params.forEach { (key, value) -> postcard.withString(key, value) }
        postcard.navigation()
    }
}
