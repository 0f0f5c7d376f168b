/*
 * A full-page error placeholder with a retry button. Its layout is inflated into itself at
 * construction. showError picks the icon and message from the error type and shows or hides the
 * view, and setRetry wires the button.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.core.utils.getResColor
import com.briretia.core.utils.getResDrawable
import com.briretia.core.utils.getResString
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.throttleClick
import java.net.SocketException

class CommRetryView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * These lazy lookups resolve on first use, after init has inflated the layout, so the views
     * exist.
     */
    private val tvContent by lazy { findViewById<TextView>(R.id.tvContent)!! }
    private val retry by lazy { findViewById<View>(R.id.bt_retry)!! }
    private val ivError by lazy { findViewById<ImageView>(R.id.ivError)!! }

    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        background = ColorDrawable(getResColor(R.color.page_color))
        View.inflate(getContext(), R.layout.comm_layout_load_error, this)
    }

    fun showError(e: Throwable?) {
        // SocketException and its subclasses get the no-internet icon and text. Any other non-null
        // error gets the generic message.
        if (e is SocketException) {
            val drawable = getResDrawable(R.drawable.ic_internet_not_available)
            drawable?.setTint(getResColor(R.color.dark_black))
            ivError.setImageDrawable(drawable)
            tvContent.text = getResString(R.string.no_internet_toast)
        } else if (e != null) {
            ivError.setImageResource(R.mipmap.ic_error_homepage)
            tvContent.text = getResString(R.string.something_wrong_try_again)
        }
        // A null error only hides the view, and the last icon and text stay in place.
        setVisible((e != null))
    }

    fun setRetry(action: (() -> Unit)?) {
        retry.throttleClick {
            // A null action makes the button click do nothing.
            action?.invoke()
        }
    }
}
