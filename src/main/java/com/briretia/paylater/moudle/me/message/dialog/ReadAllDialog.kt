/*
 * Shows a centered confirmation dialog that asks whether to mark all messages. It reuses a shared
 * two-button data-binding layout and reports display, confirm and cancel analytics events. The
 * fragment lifecycle fixes the order: onCreate applies the style, onCreateView inflates the
 * binding, and onActivityCreated sizes the window and wires the buttons. A confirm tap sets the
 * confirmed flag before dismissing. onDismiss runs on every kind of close, so it logs the cancel
 * event only when confirm was not pressed.
 */
package com.briretia.paylater.moudle.me.message.dialog

import android.os.Bundle
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.ConfirmDialogBindingBase
import com.briretia.commonbiz.R
import com.briretia.core.analytics.EventHelper
import com.blankj.utilcode.util.ScreenUtils
import proto.ActionOuterClass

class ReadAllDialog : DialogFragment() {

    companion object {

        fun newInstance(): ReadAllDialog {
            return ReadAllDialog()
        }
    }

    private lateinit var binding: ConfirmDialogBindingBase

    private var cancelCallback: (() -> Unit)? = null
    private var confirmCallback: (() -> Unit)? = null

    /**
     * Read by onDismiss to tell a confirmed close from any other close; it is set to true only in
     * the confirm click handler.
     */
    private var confirmed = false

    /**
     * Returns this so the call can be chained after newInstance() and before present().
     */
    fun setConfirmListener(listener: () -> Unit): ReadAllDialog {
        confirmCallback = listener
        return this
    }

    fun present(fm: FragmentManager) {
        show(fm, ReadAllDialog::class.java.name)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureWindow()
        bindButtons()
    }

    private fun bindButtons() {
        binding.tvTitle?.text = getString(R.string.mark_all_messages)
        binding.tvCancel?.text = getString(R.string.paylater_cancel)
        binding.btnConfirm?.text = getString(R.string.ok_upper)
        // Both this button and a tap outside the dialog end in onDismiss, which logs the cancel
        // event; cancelCallback runs only from this button.
        binding.tvCancel?.setOnClickListener {
            dismiss()
            cancelCallback?.invoke()
        }

        binding.btnConfirm?.setOnClickListener {
            // Must be set before dismiss(), because dismissing leads to onDismiss, which checks
            // this flag.
            confirmed = true
            dismiss()
            confirmCallback?.invoke()
            EventHelper.trackEvent(ActionOuterClass.Action.ReadAllDialogConfirm)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is created, so that it applies to that dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_common_double_btn, container, false)
        binding.setLifecycleOwner(this)
        return binding.root
    }

    /**
     * Runs from onActivityCreated, once the dialog and its window exist. Width is 0.8 of
     * ScreenUtils.getScreenWidth(); for example, 1080 gives 864.
     */
    private fun configureWindow() {
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        val params = window?.attributes?.apply {
            windowAnimations = R.style.Animation_Design_BottomSheetDialog
        }
        params?.gravity = Gravity.CENTER
        params?.width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!confirmed) {
            EventHelper.trackEvent(ActionOuterClass.Action.ReadAllDialogCancel)
        }
    }

    /**
     * Logs the display event right after the show is queued, whether the dialog is opened through
     * present or by calling show directly.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        EventHelper.trackEvent(ActionOuterClass.Action.ReadAllDialogDisplay)
    }
}
