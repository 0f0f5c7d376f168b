package com.briretia.paylater.moudle.kyc.myinfo

import android.content.Context
import android.widget.Button
import com.briretia.commonbiz.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * Popup whose confirm button runs onConfirmClick and then calls dismiss().
 */
class SingpassPopup(
    context: Context,
    private val onConfirmClick: () -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_singpass_popup

    override fun onCreate() {
        super.onCreate()
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)
        btnConfirm.setOnClickListener {
            // The callback runs before dismiss() is called.
            onConfirmClick()
            dismiss()
        }
    }
}
