/*
 * Lifecycle observer that publishes the notification result once the activity restarts after
 * settings.
 */
package com.briretia.commonbiz.permission.list

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class SettingsReturnResultObserver(
    private val ref: Ref.BooleanRef,
    private val notification: Notification,
    private val activity: FragmentActivity,
    private val pair: Pair<String, String>
) : DefaultLifecycleObserver {
    /**
     * Marks that the activity has left the foreground.
     */
    override fun onStop(owner: LifecycleOwner) {
        ref.element = true
    }

    override fun onStart(owner: LifecycleOwner) {
        // A start without an earlier stop, such as the replay when the observer is added, is
        // ignored. On a real return it removes itself, then reports the current state through
        // giveUpRequestCompat.
        if (ref.element) {
            owner.lifecycle.removeObserver(this)
            notification.giveUpRequestCompat(activity, pair)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes itself on destroy, so no fragment result is posted for a destroyed activity.
        owner.lifecycle.removeObserver(this)
    }
}
