/*
 * Labelled value row for card details, with an optional copy icon. init inflates the layout and
 * reads the label, the value and the copy flag from XML attributes. bindValue later replaces the
 * value and wires the icon, while setPlaceholder masks the value and hides the icon. A copy tap
 * logs an event with the given field name, puts the value text on the clipboard and shows a
 * success toast that names the column.
 */
package com.briretia.paylater.widget.webview.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briretia.commonbiz.R
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.setFontStyle
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.setVisibleOrGone
import com.blankj.utilcode.util.ClipboardUtils
import proto.ActionOuterClass

class CardInfoColumnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val columnNameView: TextView
    private val valueView: TextView
    private val copyView: ImageView

    init {
        // Inflation must happen first so the findViewById calls below can find the child views.
        View.inflate(getContext(), R.layout.layout_web_card_info_column, this)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CardInfoColumnView, defStyleAttr, 0)
        val columnName = typedArray.getString(R.styleable.CardInfoColumnView_column_text)
        val columnValue = typedArray.getString(R.styleable.CardInfoColumnView_value_text)
        val enableCopy =
            typedArray.getBoolean(R.styleable.CardInfoColumnView_enable_copy, false)
        // Recycled only after all three attributes are read; the TypedArray must not be touched
        // after this.
        typedArray.recycle()
        columnNameView = findViewById(R.id.tv_name)
        valueView = findViewById(R.id.tv_value)
        copyView = findViewById(R.id.iv_copy_value)
        columnNameView.text = columnName
        valueView.text = columnValue
        // The icon stays hidden unless enable_copy is set in XML, since the flag defaults to
        // false.
        copyView.setVisibleOrGone(enableCopy)

    }

    fun setValueTextSize(unit: Int, size: Float) {
        valueView.setTextSize(unit, size)
    }

    fun bindValue(value: String, canCopy: Boolean, eventName: String) {
        valueView.text = value
        copyView.setVisible(canCopy)
        // Each call replaces the previous listener, so the eventName from the latest bindValue is
        // the one logged.
        copyView.setThrottledClickListener {
            copyCardInfo(eventName, this, copyView)
        }

    }


    /**
     * Hiding the icon as well keeps the masked text from being offered for copying.
     */
    fun setPlaceholder(value: String = "***") {
        valueView.text = value
        copyView.setVisibleOrGone(false)
    }

    fun setTypeface(typeface: String) {
        valueView.setFontStyle(typeface)
    }

    companion object {
        private fun copyCardInfo(
            eventName: String,
            cardInfoColumnView: CardInfoColumnView,
            _view: ImageView
        ) {
            EventHelper.trackEvent(
                ActionOuterClass.Action.CopyCardInfoClick,
                params = mapOf("field" to eventName)
            )
            // Reads the text shown at tap time, not the value passed to bindValue, so later
            // changes to the view are what gets copied.
            ClipboardUtils.copyText(cardInfoColumnView.valueView.text)
            ToastUtils.showToast(
                getString2(
                    R.string.atome_card_x_copied,
                    cardInfoColumnView.columnNameView.text.toString()
                ),
                ToastType.SUC
            )
        }
    }
}
