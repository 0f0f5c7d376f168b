package com.briretia.paylater.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.getTypeface
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

/**
 * Indicator item with a text label and an optional point. Content bounds are reported in parent
 * coordinates for the indicator.
 */
open class IndicatorItemView(context: Context) : LinearLayout(context), IMeasurablePagerTitleView {

    /**
     * Becomes true on the first onSelected and is never reset here. From then on, wasSelected
     * stays true on every deselection.
     */
    private var selected = false
    private val indicatorText: TextView
    private val indicatorPoint: ImageFilterView

    init {
        View.inflate(getContext(), R.layout.item_indicator, this)
        indicatorText = findViewById(R.id.indicator_text)
        indicatorPoint = findViewById(R.id.indicator_point)
        gravity = Gravity.CENTER
        orientation = LinearLayout.HORIZONTAL
    }

    override fun onDeselected(index: Int, count: Int) {
        indicatorText.setTextColor(ViewUtils.getColor(R.color.grey_scale))
        indicatorText.typeface = getTypeface(context, "regular")
        // Runs after the deselected colour and typeface are applied, so subclasses see the final
        // style.
        onSelectionUpdated(index, count, selected)
    }

    override fun onLeave(index: Int, count: Int, fraction: Float, forward: Boolean) {
        // no-op
    }

    override fun onSelected(index: Int, count: Int) {
        selected = true
        indicatorText.setTextColor(ViewUtils.getColor(R.color.text_dark_black))
        indicatorText.typeface = getTypeface(context, "bold")
    }

    override fun onEnter(index: Int, count: Int, fraction: Float, forward: Boolean) {
        // no-op
    }

    /**
     * Called after the item is styled as deselected.
     * Subclasses can override this to perform additional updates.
     * @param wasSelected Whether the item has been selected before.
     */
    open fun onSelectionUpdated(index: Int, count: Int, wasSelected: Boolean) { }

    override fun getContentBottom(): Int {
        return (y + height - paddingBottom).toInt()
    }

    override fun getContentLeft(): Int {
        // x includes translation, and toInt truncates. For example, x=20.7 with paddingLeft=8
        // gives 28.
        return (x + paddingLeft).toInt()
    }

    override fun getContentRight(): Int {
        // For example, x=20 with width=100 and paddingRight=8 gives a right edge of 112.
        return (width + x - paddingRight).toInt()
    }

    override fun getContentTop(): Int {
        return (y + paddingTop).toInt()
    }

    /**
     * Sets the visibility of the indicator point.
     * @param visible True to show the point, False to hide it.
     */
    fun setPointVisible(visible: Boolean) {
        if (visible) indicatorPoint.show() else indicatorPoint.hide()
    }

    /**
     * Sets the text for the indicator text view.
     * @param text The text to display.
     */
    fun setText(text: CharSequence) {
        indicatorText.text = text
    }
}
