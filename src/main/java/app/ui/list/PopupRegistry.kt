package app.ui.list

import android.app.Activity
import com.lxj.xpopup.core.BasePopupView
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The loading popups shown over each activity, so that unregister can take them down again. Held
 * weakly by activity, so a destroyed activity's popups are not kept.
 */
object PopupRegistry {
    private val popups = WeakHashMap<Activity, MutableList<WeakReference<BasePopupView>>>()

    fun register(activity: Activity, popup: BasePopupView) {
        popups.getOrPut(activity) { mutableListOf() }.add(WeakReference(popup))
    }

    /** Dismisses every popup registered for the activity. */
    fun unregister(activity: Activity) {
        popups.remove(activity)?.forEach { it.get()?.dismiss() }
    }
}
