package com.briretia.paylater.widget

import android.app.Activity
import android.view.Window
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Watches the soft keyboard of one activity for KeyBoardFrameLayout: while shown, each change is reported with
 * whether the keyboard is up and its height (blankj KeyboardUtils' listener on the activity's window; a keyboard
 * already up is reported on the next layout pass). One activity at a time: showing again replaces the last watch,
 * dismiss ends it.
 */
object KeyboardOverlay {
    private var window: Window? = null

    fun show(activity: Activity, onKeyboardChanged: (Boolean, Int) -> Unit): KeyboardOverlay? {
        dismiss()
        window = activity.window
        KeyboardUtils.registerSoftInputChangedListener(activity) { height -> onKeyboardChanged(height > 0, height) }
        return this
    }

    /** The overlay draws nothing of its own, so hiding it leaves only the watch, which keeps reporting. */
    fun hide() {}

    fun dismiss() {
        window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        window = null
    }
}
