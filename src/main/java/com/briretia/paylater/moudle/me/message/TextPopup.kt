/*
 * A centered XPopup that shows optional text and passes taps on it to a caller-supplied listener.
 * The listener receives the popup itself, so the caller can dismiss it. show attaches it with
 * outside-touch and back-press dismissal and no animation.
 */
package com.briretia.paylater.moudle.me.message

import android.content.Context
import android.widget.TextView
import com.briretia.commonbiz.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class TextPopup(
    context: Context,
    private val text: String?,
    val clickListener: (TextPopup) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.text_popup
    }

    override fun onCreate() {
        super.onCreate()
        // Null text keeps whatever the layout's content view already shows.
        text?.let {
            findViewById<TextView>(R.id.content).text = it
        }
        findViewById<TextView>(R.id.content).setOnClickListener {
            clickListener(this)
        }
    }

    fun show(context: Context) {
        // The context passed here may differ from the one given to the constructor.
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(this)
            .show()
    }
}
