package com.briretia.core.utils

import android.content.Context
import android.widget.TextView
import com.briretia.core.R
import com.lxj.xpopup.core.f_2

class LoadingTextPopup(
    context: Context,
    private val message: String?,
) : f_2(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_loading_popup
    }

    /**
     * With a null message the layout's default text stays. tvContent must exist in the layout, or
     * this throws.
     */
    override fun s() {
        super.s()
        message?.let {
            val tvMsg = findViewById<TextView>(R.id.tvContent)!!
            tvMsg.applyFontWeight("medium")
            tvMsg.text = it
        }
    }
}
