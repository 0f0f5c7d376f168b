package com.briretia.paylater.moudle.kyc.myinfo

import android.content.Context
import android.widget.Button
import com.briretia.commonbiz.R
import com.lxj.xpopup.core.b_2

/**
 * Popup whose confirm button runs onConfirmClick and then calls i().
 */
class SingpassPopup(
    context: Context,
    private val onConfirmClick: () -> Unit
) : b_2(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_singpass_popup

    override fun s() {
        super.s()
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)
        btnConfirm.setOnClickListener {
            // The callback runs before i() is called.
            onConfirmClick()
            i()
        }
    }
}
