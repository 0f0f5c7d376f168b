/*
 * Lifecycle observer that calls a callback once the user comes back from the notification settings
 * page.
 */
package com.briretia.commonbiz.permission.list

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.permission.BasePermission
import kotlin.jvm.internal.Ref

class SettingsReturnCallbackObserver(
    private val ref: Ref.BooleanRef,
    private val function: (BasePermission) -> Unit,
    private val notification: Notification
) : DefaultLifecycleObserver {

    /**
     * A stop means the activity went into the background, for example while settings are shown.
     */
    override fun onStop(owner: LifecycleOwner) {
        ref.element = true
    }

    override fun onStart(owner: LifecycleOwner) {
        // Only a start that follows a stop counts. The observer removes itself before calling
        // back, so the callback runs once.
        if (ref.element) {
            owner.lifecycle.removeObserver(this)
            function(notification)
        }
    }

    /**
     * Removes itself if the activity is destroyed before the user returns, so the callback never
     * runs.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
