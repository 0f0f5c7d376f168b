/*
 * Shows a centered XPopup dialog whose title, message, buttons, callbacks and analytics name all
 * come from a Builder that the popup keeps and reads. The Builder collects settings through
 * chained setters, and show or showPopup wraps a new ConfirmPopup around it, passing the
 * back-press and outside-touch flags to XPopup. onCreate fills the views and wires the button
 * handlers, each of which runs its callback and then calls dismiss. The private confirmClicked
 * flag links those handlers to onDismiss, which decides whether a "Cancel" event is tracked. Every
 * event goes through trackEvent, which builds its name from the Builder's eventName.
 */
package com.briretia.core.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.briretia.core.R
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.setFontStyle
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.setVisibleOrGone
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import proto.ActionOuterClass

/**
 * Holds the Builder by reference, so setters called after showing still reach the callbacks and
 * tracking, while the views are filled only once in onCreate.
 */
class ConfirmPopup(context: Context, val builder: Builder) :
    CenterPopupView(context) {
    /**
     * Checked in onDismiss(): while false, any dismissal is tracked as "Cancel". Only the button handlers
     * and setConfirmClick change it.
     */
    private var confirmClicked: Boolean = false

    /**
     * The layout must provide tv_title, tv_content, bt_confirm, bt_cancel and iv_close, because
     * onCreate looks up each of them by id.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_common_popup
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).apply {
            setFontStyle("bold")
            text = builder.title
            // The title uses isNotEmpty while the other texts use isNotBlank, so a title made only
            // of spaces still shows the title view.
            visibility = if (builder.title.isNotEmpty()) {
                View.VISIBLE
            } else View.GONE
        }
        if (builder.content.isNotBlank()) {
            findViewById<TextView>(R.id.tv_content).apply {
                setFontStyle("regular")
                visibility = View.VISIBLE
                text = builder.content
                // Gravity is CENTER_HORIZONTAL unless setGravity changed it, and it is applied
                // only when the content is shown.
                gravity = builder.gravity
            }
        } else {
            findViewById<TextView>(R.id.tv_content).apply {
                visibility = View.GONE
            }
        }
        findViewById<Button>(R.id.bt_confirm).apply {
            setFontStyle("bold")
            // Blank confirm text hides the button, but the click listener is attached either way.
            setVisibleOrGone(builder.confirmText.isNotBlank())
            text = builder.confirmText
            setOnClickListener {
                onConfirmClick(it)
            }
        }
        findViewById<Button>(R.id.bt_cancel).apply {
            // Nothing here hides the cancel button for blank text: it is only made visible and
            // wired when text is given, and otherwise it keeps the visibility the layout gives it.
            if (builder.cancelText.isNotBlank()) {
                setVisible(true)
                setFontStyle("bold")
                text = builder.cancelText
                setOnClickListener {
                    onCancelClick(it)
                }
            }
        }
        findViewById<ImageView>(R.id.iv_close).apply {
            // The close icon is handled the same way: when showClose is false it is left as the
            // layout has it and gets no listener.
            if (builder.showClose) {
                setVisible(true)
                setOnClickListener {
                    onCloseClick(it)
                }
            }
        }
    }

    /**
     * Lets a caller flag the dismissal so that onDismiss does not track it as "Cancel".
     */
    fun setConfirmClick(confirmClick: Boolean) {
        confirmClicked = confirmClick
    }

    /**
     * The builder's onDismiss runs before tracking. If confirmClicked is still false, for example
     * after the close icon, the dismissal is tracked as "Cancel".
     */
    override fun onDismiss() {
        super.onDismiss()
        builder.onDismiss?.invoke()
        if (!confirmClicked) {
            trackEvent("Cancel")
        }
    }

    /**
     * Each time the popup is shown, a "Display" event is tracked.
     */
    override fun onShow() {
        super.onShow()
        trackEvent("Display")
    }

    /**
     * Tracking depends on dismissOnConfirm. With false, confirmClicked becomes true and "Confirm"
     * is tracked here, so onDismiss adds nothing. With true, confirmClicked is set false, nothing
     * is tracked here, and onDismiss tracks "Cancel". onConfirm runs before dismiss is requested.
     */
    private fun onConfirmClick(view: View) {
        builder.onConfirm?.invoke()
        confirmClicked = builder.dismissOnConfirm.not()
        if (builder.dismissOnConfirm.not()) {
            trackEvent("Confirm")
        }
        dismiss()
    }

    /**
     * This is the mirror of onConfirmClick. With dismissOnConfirm true, "Confirm" is tracked and
     * confirmClicked is set, so onDismiss skips "Cancel". With false, only onDismiss's "Cancel" is
     * tracked.
     */
    private fun onCancelClick(view: View) {
        builder.onCancel?.invoke()
        confirmClicked = builder.dismissOnConfirm
        if (builder.dismissOnConfirm) {
            trackEvent("Confirm")
        }
        dismiss()
    }

    /**
     * Leaves confirmClicked unchanged, so unless setConfirmClick(true) was called first, onDismiss
     * tracks this as "Cancel".
     */
    private fun onCloseClick(view: View) {
        builder.onClose?.invoke()
        dismiss()
    }

    /**
     * The builder's onDestroy runs after XPopup's own teardown, as a separate hook from onDismiss.
     */
    override fun onDestroy() {
        super.onDestroy()
        builder.onDestroy?.invoke()
    }

    /**
     * The enum name is eventName + "Dialog" + track; for example, eventName "Logout" with track
     * "Display" gives "LogoutDialogDisplay". valueOf throws for a name that is not a constant of
     * ActionOuterClass.Action, and the catch turns that into null, so an unknown name tracks
     * nothing. The "message" parameter is the title when it is not blank, otherwise the content.
     */
    private fun trackEvent(track: String) {
        val eventAction = "${builder.eventName}Dialog$track"
        val event = try {
            ActionOuterClass.Action.valueOf(eventAction)
        } catch (e: Throwable) {
            null
        }
        event?.let {
            EventHelper.trackEvent(
                it,
                EventHelper.getCurrentLocation(),
                params = mapOf("message" to (builder.title.takeIf { it.isNotBlank() } ?: builder.content))
            )
        }
    }

    /**
     * Settings are properties with private setters, read by ConfirmPopup, and each setter returns
     * this so calls can be chained. One Builder can be shown more than once, and each show creates
     * a new popup that shares it.
     */
    class Builder(private val context: Context) {
        /**
         * onConfirm starts as an empty lambda rather than null, unlike the other callbacks, and
         * setOnConfirm only accepts a non-null replacement.
         */
        var onConfirm: (() -> Unit)? = {}
            private set

        var onCancel: (() -> Unit)? = null
            private set

        var onClose: (() -> Unit)? = null
            private set

        var onDestroy: (() -> Unit)? = null
            private set

        var onDismiss: (() -> Unit)? = null
            private set

        var title: String = ""
            private set

        var content: String = ""
            private set

        var confirmText = ""
            private set

        var cancelText = ""
            private set
        /**
         * These two flags are read only by show and showPopup, when the popup is built.
         */
        private var cancelable: Boolean = true
        private var outsideTouchable: Boolean = true

        /**
         * Prefix of every tracked action name; see trackEvent for how the full name is formed.
         */
        var eventName = ""
            private set
        /**
         * Both click handlers call dismiss regardless of this flag. It only chooses whether the
         * confirm handler or the cancel handler records "Confirm".
         */
        var dismissOnConfirm = false
            private set
        var gravity = Gravity.CENTER_HORIZONTAL
            private set
        var showClose = false
            private set
        fun setOnDismiss(onDismiss: () -> Unit): Builder {
            this.onDismiss = onDismiss
            return this
        }

        fun setShowClose(showClose: Boolean): Builder {
            this.showClose = showClose
            return this
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setOnDestroy(onDestroy: () -> Unit): Builder {
            this.onDestroy = onDestroy
            return this
        }

        /**
         * Builds and shows a new popup with no animation and returns nothing, so the caller keeps
         * no handle to close it from code.
         */
        fun show(context: Context, isDestroyOnDismiss: Boolean = false, isTouchThrough: Boolean = false) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(outsideTouchable)
                .dismissOnBackPressed(cancelable)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(ConfirmPopup(context, this))
                .show()
        }

        /** show with its defaults: destroyed on dismiss only if the popup says so, no touch-through. */
        fun showWithDefaults(context: Context) = show(context)

        /**
         * Same setup as show, but returns the shown BasePopupView so the caller can hold it, for
         * example to dismiss it later.
         */
        fun showPopup(context: Context): BasePopupView {

            return XPopup.Builder(context)
                .dismissOnTouchOutside(outsideTouchable)
                .dismissOnBackPressed(cancelable)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(ConfirmPopup(context, this))
                .show()

        }

        fun setDismissOnConfirm(dismissOnConfirm: Boolean): Builder {
            this.dismissOnConfirm = dismissOnConfirm
            return this
        }

        fun setCancelText(text: String): Builder {
            cancelText = text
            return this
        }

        fun setConfirmText(text: String): Builder {
            confirmText = text
            return this
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setOutsideTouchable(outsideTouchable: Boolean): Builder {
            this.outsideTouchable = outsideTouchable
            return this
        }

        fun setEventName(event: String): Builder {
            this.eventName = event
            return this
        }

        fun setOnCancel(onClick: () -> Unit): Builder {
            this.onCancel = onClick
            return this
        }

        fun setOnClose(onClick: () -> Unit): Builder {
            this.onClose = onClick
            return this
        }

        fun setOnConfirm(onClick: () -> Unit): Builder {
            this.onConfirm = onClick
            return this
        }
    }
}
