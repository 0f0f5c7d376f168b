/*
 * Shows a bottom popup with a delete button and a cancel button, labelled with the constructor's
 * two strings, and reports taps through an optional DeleteListener. The buttons are bound in
 * onCreate, after the popup has inflated dialog_delete_message, and show hands this instance to an
 * XPopup builder. Call setListener before any tap: while the listener is null, the two buttons do
 * nothing and a tap elsewhere only dismisses.
 */
package com.briretia.paylater.moudle.me.message.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.briretia.commonbiz.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class DeleteDialog(context: Context, val deleteText: String, val cancelText: String) :
    BottomPopupView(context), View.OnClickListener {

    interface DeleteListener {
        fun onConfirm()
        fun onCancel()
    }

    private var listener: DeleteListener? = null

    fun setListener(listener: DeleteListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete_message
    }

    private lateinit var deleteButton: AppCompatTextView
    private lateinit var cancelButton: AppCompatTextView

    override fun onCreate() {
        super.onCreate()
        bindViews(this)
    }

    private fun bindViews(view: View) {
        deleteButton = view.findViewById(R.id.delete)
        cancelButton = view.findViewById(R.id.cancel)
        deleteButton.text = deleteText
        deleteButton.setOnClickListener { onDeleteClick(it) }
        cancelButton.text = cancelText
        cancelButton.setOnClickListener { onCancelClick(it) }
        // A tap on the popup's own view outside the two buttons both dismisses and reports
        // onCancel. The two button handlers only notify the listener and never call dismiss here.
        view.setOnClickListener { onOutsideClick(it) }
    }

    private fun onDeleteClick(view: View) {
        listener?.onConfirm()
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
    }

    private fun onOutsideClick(view: View) {
        dismiss()
        listener?.onCancel()
    }

    fun show(context: Context) {
        XPopup.Builder(context)
            .asCustom(this).show()
    }


    override fun onClick(v: View?) {
    }
}
