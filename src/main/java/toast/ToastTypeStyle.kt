/*
 * Builds the view for a toast of a given ToastType: a white rounded CardView holding one message
 * TextView. For the success and failure types, an icon appears before the text. createView makes a
 * new view tree on each call. setIconAt sizes the icon itself before attaching it, because the
 * text view draws it with whatever bounds it already has.
 */
package toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.briretia.core.R
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.dp
import com.briretia.core.utils.dpFloat
import com.briretia.core.utils.getColor
import com.briretia.core.utils.getDrawable
import com.briretia.core.utils.setFontStyle
import com.hjq.toast.config.IToastStyle

class ToastTypeStyle(private val toastType: ToastType) : IToastStyle<FrameLayout> {

    override fun createView(context: Context): FrameLayout {
        // CardView extends FrameLayout, so it can serve as the FrameLayout this style returns.
        // Compat padding reserves room inside the card's bounds for the 30dp shadow.
        val atomeContainer = CardView(context).apply {
            id = com.briretia.core.R.id.atome_toast_container_key
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            elevation = 30.dpFloat.toFloat()
            radius = 15.dpFloat.toFloat()
            setCardBackgroundColor(getColor(com.briretia.core.R.color.white))
            useCompatPadding = true
            setContentPadding(
                15.dpFloat,
                20.dpFloat,
                15.dpFloat,
                20.dpFloat
            )
        }
        TextView(context).apply {
            // The message view carries the framework's standard message id, so code that looks the
            // view up by that id can find where to put the text.
            id = android.R.id.message
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.START
            setTextColor(Color.parseColor("#141c30"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            setFontStyle("medium")
        }.apply {
            // Only SUC and FAIL get a leading icon; any other type shows the text alone.
            when (toastType) {
                ToastType.SUC -> {
                    val icon = getDrawable(R.drawable.ic_toast_success)
                    setIconAt(this, icon)
                }
                ToastType.FAIL -> {
                    val icon = getDrawable(R.drawable.ic_toast_failed)
                    setIconAt(this, icon)
                }
                else -> {
                }
            }
        }.also { atomeContainer.addView(it) }
        return atomeContainer
    }

    private fun setIconAt(
        textView: TextView,
        icon: Drawable?
    ) {
        icon?.let {
            // setCompoundDrawables draws using the drawable's current bounds, so the icon gets an
            // explicit 18dp square here. A null drawable leaves the view without an icon.
            val size = 18.dp
            it.setBounds(
                0,
                0,
                size,
                size
            )
            textView.setCompoundDrawables(
                it,
                null,
                null,
                null
            )
            // Sets a 10dp gap between the icon and the text.
            textView.compoundDrawablePadding = 10.dp
        }
    }

}
