/*
 * Shows a centered XPopup dialog configured by a Builder and records analytics when it is
 * displayed, confirmed or cancelled. Builder collects texts, callbacks and flags, and show or
 * showView wraps a new CommonPopup in XPopup using the builder's touch-outside and back-press
 * settings. onCreate fills the views from the builder. The button handlers run the builder
 * callbacks, set confirmClicked and dismiss. onDismiss then reads that flag to decide whether to
 * log a Cancel event.
 */
package com.briretia.core.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.briretia.core.R
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.setFontStyle
import com.briretia.core.utils.setVisible
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import proto.ActionOuterClass

class CommonPopup(context: Context, val builder: Builder) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.layout_common_popup

    /**
     * Decides whether onDismiss() records a "Cancel" event; set by the button handlers or preset through
     * setConfirmClick.
     */
    private var confirmClicked = false

    /**
     * Builder.show calls this before the popup appears; passing true suppresses Cancel tracking
     * when the dialog is later dismissed without a button.
     */
    fun setConfirmClick(confirmClick: Boolean) {
        confirmClicked = confirmClick
    }

    override fun onDestroy() {
        super.onDestroy()
        // The builder's destroy callback runs after XPopup's own teardown.
        builder.onDestroy?.invoke()
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.setFontStyle("bold")
        tvTitle.text = builder.title
        // The title is hidden only when empty, while content below is hidden when blank, so a
        // whitespace-only title still shows.
        tvTitle.visibility = if (builder.title.isNotEmpty()) View.VISIBLE else View.GONE

        if (builder.content.isNotBlank()) {
            val tvContent = findViewById<TextView>(R.id.tv_content)
            tvContent.setFontStyle("regular")
            tvContent.visibility = View.VISIBLE
            tvContent.text = builder.content
            // The builder's gravity applies only to the content text.
            tvContent.gravity = builder.gravity
        } else {
            findViewById<TextView>(R.id.tv_content).visibility = View.GONE
        }

        val btConfirm = findViewById<Button>(R.id.bt_confirm)
        btConfirm.setFontStyle("bold")
        btConfirm.text = builder.confirmText
        btConfirm.setOnClickListener { onConfirmClick(it) }

        val btCancel = findViewById<Button>(R.id.bt_cancel)
        // With blank cancel text the button gets no text or listener here, and its visibility is
        // left as the layout sets it.
        if (builder.cancelText.isNotBlank()) {
            btCancel.setVisible(true)
            btCancel.setFontStyle("bold")
            btCancel.text = builder.cancelText
            btCancel.setOnClickListener { onCancelClick(it) }
        }

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        // The close icon is likewise left as the layout sets it unless showCloseIcon is true.
        if (builder.showCloseIcon) {
            ivClose.setVisible(true)
            ivClose.setOnClickListener { onCloseClick(it) }
        }
    }

    private fun onConfirmClick(view: View) {
        // The caller's callback runs before dismiss, so builder.onDismiss fires after it.
        builder.onConfirm()
        // With dismissOnConfirm false the click is tracked as Confirm and suppresses the Cancel
        // event in onDismiss(); with it true nothing is tracked here and onDismiss() records Cancel.
        confirmClicked = !builder.dismissOnConfirm
        if (confirmClicked) {
            trackEvent("Confirm")
        }
        // dismiss leads to onDismiss, which reads the flag set just above.
        dismiss()
    }

    private fun onCancelClick(view: View) {
        builder.onCancel?.invoke()
        // With dismissOnConfirm false the flag is cleared, so onDismiss() records this as Cancel.
        confirmClicked = builder.dismissOnConfirm
        if (confirmClicked) {
            // with dismissOnConfirm set, cancel is tracked as the confirm action
            trackEvent("Confirm")
        }
        dismiss()
    }

    private fun onCloseClick(view: View) {
        // The close icon leaves the flag untouched, so onDismiss() records Cancel unless an earlier click
        // set it.
        builder.onClose?.invoke()
        dismiss()
    }

    private fun trackEvent(action: String) {
        // For example, eventName "Login" with action "Cancel" gives "LoginDialogCancel".
        val actionName = builder.eventName + "Dialog" + action
        // valueOf throws for a name the Action enum lacks; runCatching turns that into null, so
        // such events are skipped without tracking.
        val actionObj = runCatching { ActionOuterClass.Action.valueOf(actionName) }.getOrNull()
        if (actionObj != null) {
            AnalyticsTracker.trackEvent(
                actionObj,
                params = mapOf("message" to (builder.title.takeIf { it.isNotBlank() } ?: builder.content))
            )
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        builder.onDismiss?.invoke()
        // Back press, outside touch, the close icon, and confirm with dismissOnConfirm true all
        // reach here with the flag false, so they log Cancel.
        if (!confirmClicked) {
            trackEvent("Cancel")
        }
    }

    override fun onShow() {
        super.onShow()
        // Display is logged each time the popup is shown.
        trackEvent("Display")
    }

    /**
     * Builder to show CommonPopup
     */
    class Builder(private val context: Context) {
        var eventName = ""
            private set
        /**
         * These two flags are read only by show and showView, which pass them to XPopup.Builder.
         */
        private var cancelableOnTouchOutside = true
        private var dismissible = true

        // title
        var title = ""
            private set

        // content
        var content = ""
            private set

        // confirm button
        var confirmText = ""
            private set
        var onConfirm: () -> Unit = {}
            private set

        // cancel button
        var cancelText = ""
            private set
        var onCancel: (() -> Unit)? = null
            private set
        var onClose: (() -> Unit)? = null
            private set
        var onDismiss: (() -> Unit)? = null
            private set
        var onDestroy: (() -> Unit)? = null
            private set

        var showCloseIcon = false
            private set

        /**
         * Besides its name, this flag swaps which button click is tracked as Confirm in the
         * handlers above.
         */
        var dismissOnConfirm = false
            private set

        var gravity: Int = Gravity.CENTER_HORIZONTAL
            private set

        fun setTitle(title: String) = apply { this.title = title }
        fun setContent(content: String) = apply { this.content = content }
        fun setConfirmText(text: String) = apply { confirmText = text }
        fun setCancelText(text: String) = apply { cancelText = text }
        fun setOnConfirm(onClick: () -> Unit) = apply { onConfirm = onClick }
        fun setOnCancel(onClick: () -> Unit) = apply { onCancel = onClick }
        fun setOnClose(onClick: () -> Unit) = apply { onClose = onClick }
        fun setOnDismiss(onDismiss: () -> Unit) = apply { this.onDismiss = onDismiss }
        fun setOnDestroy(onDestroy: () -> Unit) = apply { this.onDestroy = onDestroy }
        fun setShowCloseIcon(show: Boolean) = apply { showCloseIcon = show }
        fun setDismissOnConfirm(dismissOnConfirm: Boolean) = apply { this.dismissOnConfirm = dismissOnConfirm }
        fun setGravity(gravity: Int) = apply { this.gravity = gravity }
        fun setCancelableOnTouchOutside(cancelableOnTouchOutside: Boolean) = apply {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside
        }

        fun setDismissible(dismissible: Boolean) = apply {
            this.dismissible = dismissible
        }

        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        /**
         * Each call builds a new CommonPopup sharing this builder and presets its confirmClicked
         * flag. It uses the context argument, not the one given to the Builder, and returns
         * nothing.
         */
        fun show(context: Context, cancelClicked: Boolean = false, confirmClicked: Boolean = false) {
            XPopup.Builder(context).dismissOnTouchOutside(cancelableOnTouchOutside).dismissOnBackPressed(dismissible).popupAnimation(PopupAnimation.NoAnimation).asCustom(CommonPopup(context, this).also { it.setConfirmClick(confirmClicked) }).show()
        }

        /**
         * Like show, but confirmClicked stays false and the shown BasePopupView is returned so the
         * caller can dismiss it.
         */
        fun showView(context: Context): BasePopupView {
            return XPopup.Builder(context).dismissOnTouchOutside(cancelableOnTouchOutside).dismissOnBackPressed(dismissible).popupAnimation(PopupAnimation.NoAnimation).asCustom(CommonPopup(context, this)).show()
        }
    }

}
