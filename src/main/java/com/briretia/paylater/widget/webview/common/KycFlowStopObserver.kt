/*
 * Lifecycle observer that detaches on the first onStop and finishes the bridge's activity only
 * when finishOnStop is true; null or false just detaches.
 */
package com.briretia.paylater.widget.webview.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class KycFlowStopObserver(
    private val finishOnStop: Boolean?,
    private val bridge: JSBridge
) :
    DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        owner.lifecycle.removeObserver(this)
        if (finishOnStop == true) {
            bridge.activity.finish()
        }
    }
}
