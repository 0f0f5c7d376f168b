/*
 * Shows a centred dialog with a title, an optional inflated content layout and cancel and confirm
 * buttons, all driven by a ContentConfig. Launcher.show builds the dialog with back-press and
 * outside-touch dismissal turned off, so the buttons are the only ways this code gives to close
 * it. onCreate fills the views from the config when XPopup creates the popup. Each button runs its
 * configured action and then dismisses the dialog.
 */
package com.briretia.commonbiz.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.core.utils.hideView
import com.briretia.core.utils.showView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class CustomContentDialog(
    context: Context,
    val config: Launcher.ContentConfig,

) : CenterPopupView(context) {

    override fun getMaxWidth(): Int {
        return -1
    }

    override fun getPopupWidth(): Int {
        return -1
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_content
    }

    override fun onCreate() {
        super.onCreate()

        val titleView = findViewById<TextView?>(R.id.tvTitle)
        titleView?.text = config.getTitle()

        // When the config gives no layout id, the frame stays empty; otherwise the layout is
        // inflated without a parent and then added to the frame.
        val contentLayoutId = config.getContentLayoutId()

        contentLayoutId?.let {
            val contentView = LayoutInflater.from(context).inflate(it, null, false)
            val contentFrameLayout = findViewById<FrameLayout>(R.id.ff_content)
            contentFrameLayout.addView(contentView)
        }

        val tvCancel = findViewById<TextView?>(R.id.tvCancel)
        tvCancel?.let {
            tvCancel.text = config.getCancelText()
            tvCancel.setOnClickListener { onCancelClick(tvCancel, it) }
        }

        val tvConfirm = findViewById<TextView?>(R.id.tvConfirm)
        // Cancel is always shown, but confirm appears only when its text has non-whitespace
        // content; null, "" or "  " hide it, so its action cannot run.
        tvConfirm?.let {
            val confirmText = config.getConfirmText()
            if (confirmText.isNullOrBlank()) {
                tvConfirm.hideView()
            } else {
                tvConfirm.showView()
                tvConfirm.text = confirmText
                tvConfirm.setOnClickListener { onConfirmClick(tvConfirm, it) }
            }
        }
    }

    /**
     * The action receives the cancel TextView, and dismiss follows whether or not the action
     * closes anything itself.
     */
    private fun onCancelClick(textView: TextView, view: View) {
        config.getCancelAction().onClick(textView)
        dismiss()
    }

    private fun onConfirmClick(textView: TextView, view: View) {
        config.getConfirmAction()?.onClick(textView)
        dismiss()
    }

    companion object Launcher {
        /**
         * Immutable settings read in onCreate; cancelAction is required, while the confirm text,
         * confirm action and content layout may be null.
         */
        class ContentConfig(
            private val title: String,
            private val subtitle: String?,
            private val cancelString: String,
            private val cancelAction: View.OnClickListener,
            private val confirmText: String?,
            private val confirmAction: View.OnClickListener?,
            private val contentLayoutId: Int?
        ) {

            fun getTitle() = title

            fun getCancelText() = cancelString

            fun getCancelAction() = cancelAction

            fun getConfirmText() = confirmText

            fun getConfirmAction() = confirmAction

            fun getContentLayoutId() = contentLayoutId
        }

        fun show(context: Context, config: ContentConfig) {
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(CustomContentDialog(context, config))
                .show()
        }
    }
}
