/*
 * Platform plugin whose overlay update does not use the base system UI handling and only sets the
 * decor view to the layout-stable flag.
 */
package com.briretia.paylater.challenge.task

import android.app.Activity
import android.view.View
import io.flutter.embedding.engine.systemchannels.PlatformChannel
import io.flutter.plugin.platform.PlatformPlugin

class TransparentPlatformPlugin(
    private val activity: Activity,
    platformChannel: PlatformChannel,
    delegate: PlatformPlugin.PlatformPluginDelegate
) : PlatformPlugin(activity, platformChannel, delegate) {

    override fun updateSystemUiOverlays() {
        // Assignment replaces any flags set before, such as fullscreen or hidden navigation.
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
