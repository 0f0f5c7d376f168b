/*
 * A style for the Toaster library that shows a message with a tappable action label at the top
 * centre of the screen. createView inflates the layout, sets fonts, binds the label's click to the
 * action lambda and adds an attach listener. When the toast window attaches, that listener
 * rewrites the window flags. When it detaches, the listener switches Toaster back to
 * BlackToastStyle, so this style lasts for one toast and has to be set again before each action
 * toast.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briretia.commonbiz.R
import com.briretia.core.utils.setFontStyle
import com.blankj.utilcode.util.SizeUtils
import com.hjq.toast.Toaster
import com.hjq.toast.config.IToastStyle
import com.hjq.toast.style.BlackToastStyle
import android.view.LayoutInflater

class ActionToastStyle(
    private val actionName: String,
    private val action: () -> Unit,
    private val yOffset: Float,
) : IToastStyle<View> {

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_toast_with_action, null)
        val messageTextView: TextView = view.findViewById(android.R.id.message)
        messageTextView.setFontStyle("regular")

        val actionTextView: TextView = view.findViewById(R.id.tv_action)
        actionTextView.setFontStyle("bold")

        actionTextView.text = actionName
        actionTextView.setOnClickListener { action() }

        view.addOnAttachStateChangeListener(ToastAttachListener())
        return view
    }

    override fun getGravity(): Int {
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    override fun getYOffset(): Int {
        // A zero offset falls back to 100 dp; for example, 0f becomes 100 dp, which dp2px turns
        // into 200 px on a density-2.0 screen.
        val offset = if (yOffset != 0f) yOffset else 100f
        return SizeUtils.dp2px(offset)
    }

    internal class ToastAttachListener : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            try {
                val params = v.layoutParams
                if (params is WindowManager.LayoutParams) {
                    // Assigning instead of OR-ing replaces every flag the toast window had with
                    // FLAG_KEEP_SCREEN_ON alone; updateViewLayout then applies the changed params
                    // to the window that is already attached.
                    params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    val windowManager = ContextCompat.getSystemService(v.context, WindowManager::class.java)
                    windowManager?.updateViewLayout(v, params)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            // Toaster's style is global, so resetting it here stops later toasts from reusing this
            // action layout; the listener also removes itself first so it runs only once per view.
            Toaster.setStyle(BlackToastStyle())
        }
    }
}
