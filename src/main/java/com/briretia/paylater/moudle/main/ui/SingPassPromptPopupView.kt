/*
 * A bottom popup that shows layout_singpass_popup and hands its confirm tap to the caller-supplied
 * onConfirmClick.
 */
package com.briretia.paylater.moudle.main.ui

import android.content.Context
import android.widget.Button
import com.briretia.commonbiz.R
import com.lxj.xpopup.core.BottomPopupView

class SingPassPromptPopupView(
    context: Context,
    private val onConfirmClick: () -> Unit
) : BottomPopupView(context) {
    /**
     * BottomPopupView inflates this layout as the popup content, so btnConfirm must be in it for
     * onCreate's lookup.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_singpass_popup
    }

    override fun onCreate() {
        super.onCreate()
        // The callback runs before dismiss() on each tap of btnConfirm.
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            onConfirmClick()
            dismiss()
        }
    }
}
