/*
 * A centered loading popup that shows the given message in tvContent with the medium font style.
 */
package com.briretia.core.utils

import android.content.Context
import android.widget.TextView
import com.briretia.core.R
import com.lxj.xpopup.core.CenterPopupView

class LoadingTextPopup(
    context: Context,
    private val message: String?,
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_loading_popup
    }

    override fun onCreate() {
        super.onCreate()
        // A null message leaves the layout's own text in place.
        message?.let {
            val tvMsg = findViewById<TextView>(R.id.tvContent)!!
            tvMsg.setFontStyle("medium")
            tvMsg.text = it
        }
    }
}
