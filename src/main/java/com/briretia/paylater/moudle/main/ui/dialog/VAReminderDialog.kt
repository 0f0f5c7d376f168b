/*
 * Centered popup with a reminder, a checkbox and a confirm button; tapping confirm dismisses it.
 * Checkbox changes go to the onCheckedChanged callback, but only once it has been set. A companion
 * flag shared by every instance is set to true in show and cleared in onDismiss.
 */
package com.briretia.paylater.moudle.main.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.core.utils.dp2px
import com.briretia.core.utils.expandTouchArea
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * Suppressed because the only constructor takes a Context but no AttributeSet.
 */
@SuppressLint("ViewConstructor")
class VAReminderDialog(context: Context) : CenterPopupView(context) {

    private lateinit var onCheckedChanged: (Boolean) -> Unit

    override fun getImplLayoutId(): Int = R.layout.dialog_va_reminder

    override fun getPopupWidth(): Int {
        return -1
    }

    override fun getMaxWidth(): Int {
        return -1
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<CheckBox>(R.id.checkBox)?.let {
            it.expandTouchArea(dp2px(3))
            // Guarded with isInitialized, so toggling the box before a callback is assigned does
            // nothing instead of throwing.
            it.setOnCheckedChangeListener { _, isChecked ->
                if (::onCheckedChanged.isInitialized) onCheckedChanged.invoke(isChecked)
            }
        }
        findViewById<TextView>(R.id.confirm_tv)?.let {
            it.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // The flag lives in the companion, so dismissing any instance clears it for all of them.
        isShowing = false
    }

    override fun show(): BasePopupView {
        isShowing = true
        return super.show()
    }

    companion object {

        private var isShowing = false
    }
}
