package com.briretia.paylater.moudle.me.message.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.briretia.commonbiz.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class DeleteMessageDialog(
    context: Context,
    val deleteText: String,
    val cancelText: String
) : BottomPopupView(context), View.OnClickListener {

    private var listener: Listener? = null

    private lateinit var deleteButton: AppCompatTextView

    private lateinit var cancelButton: AppCompatTextView

    /**
     * The delete and cancel buttons only notify the listener and leave closing to it; only the
     * root view's click also calls dismiss(). Taps before setListener do nothing.
     */
    private fun bindViews(view: View) {
        deleteButton = view.findViewById(R.id.delete)
        cancelButton = view.findViewById(R.id.cancel)
        deleteButton.text = deleteText
        deleteButton.setOnClickListener {
            listener?.onConfirm()
        }
        cancelButton.text = cancelText
        cancelButton.setOnClickListener {
            listener?.onCancel()
        }

        // Tapping outside the buttons dismisses the dialog and counts as a cancel
        view.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_delete_message

    override fun onClick(view: View?) {}

    override fun onCreate() {
        super.onCreate()
        // Views are looked up on this popup itself, after super.onCreate() has run.
        bindViews(this)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun show(context: Context) {
        XPopup.Builder(context)
            .asCustom(this)
            .show()
    }

    interface Listener {
        fun onConfirm()

        fun onCancel()
    }
}
