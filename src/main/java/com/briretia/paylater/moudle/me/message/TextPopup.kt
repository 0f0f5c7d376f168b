package com.briretia.paylater.moudle.me.message

import android.content.Context
import android.widget.TextView
import com.briretia.commonbiz.R
import com.lxj.xpopup.core.c_2
import com.lxj.xpopup.enums.PopupAnimation

class TextPopup(
    context: Context,
    private val text: String?,
    val clickListener: (TextPopup) -> Unit
) : c_2(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.text_popup
    }

    /**
     * Null text keeps whatever the layout already shows. Tapping the content passes this popup
     * itself to clickListener, which can then close it.
     */
    override fun s() {
        super.s()
        text?.let {
            findViewById<TextView>(R.id.content).text = it
        }
        findViewById<TextView>(R.id.content).setOnClickListener {
            clickListener(this)
        }
    }

    fun show(context: Context) {
        b8.a_2.a_3(context)
            .c(true)
            .d(true)
            .j(PopupAnimation.NoAnimation)
            .a(this)
            .B()
    }
}
