/*
 * Provides a row for a due amount breakdown: a label on the left, a value on the right, and a tip
 * icon that starts hidden until a tap handler is supplied. The label and the value's color come
 * from XML attributes when the view is inflated, and code sets the texts later through the
 * setters.
 */
package com.briretia.paylater.moudle.payment.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.showView

/**
 * Only the XML inflation constructor exists, so the view needs an AttributeSet.
 */
class DueAmountItem constructor(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private var leftText: TextView
    private var rightText: TextView
    private var tipIcon: ImageView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_due_amount, this, true)
        leftText = view.findViewById(R.id.tv_left)
        rightText = view.findViewById(R.id.tv_right)
        tipIcon = view.findViewById(R.id.ivTip)
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.DueAmountItem)
        // Null when the attribute is absent, which leaves the label empty.
        val text = a.getString(R.styleable.DueAmountItem_due_amount_left_text)
        val textColor =
            a.getColor(
                R.styleable.DueAmountItem_due_amount_right_text_color,
                ViewUtils.getColor(R.color.dark_black)
            )
        // Recycled right after reading, because the TypedArray must not be used once it has been
        // returned.
        a.recycle()

        leftText.text = text
        rightText.setTextColor(textColor)
    }

    fun setLeftText(text: String) {
        leftText.text = text
    }

    fun setRightText(text: String) {
        rightText.text = text
    }

    /**
     * Nothing here hides the icon again. Each call replaces the previous tap handler.
     */
    fun setTipIconVisible(onTipClickedListener: () -> Unit) {
        tipIcon.showView()
        tipIcon.setOnClickListener {
            onTipClickedListener.invoke()
        }
    }
}
