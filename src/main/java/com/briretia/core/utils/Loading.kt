/*
 * A positioned xpopup loading view built from the loading layout. It can show a caller-supplied
 * message.
 */
package com.briretia.core.utils

import android.content.Context
import android.widget.TextView
import com.briretia.core.R
import com.lxj.xpopup.core.MyPositionPopupView

class Loading(context: Context, private val message: String?) : MyPositionPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_loading_popup
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // With a null message, the layout's own tvContent text stays. Otherwise the message is
        // shown there in the "medium" font.
        if (message != null) {
            val tvContent = findViewById<TextView>(R.id.tvContent)
            setFontFamily(tvContent, "medium")
            tvContent.text = message
        }
    }
}
