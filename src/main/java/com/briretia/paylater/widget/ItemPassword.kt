/*
 * A compound row that inflates a passcode item layout into itself and sets its left label's text
 * and color from XML attributes.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.briretia.commonbiz.R

class ItemPassword(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private val leftText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_passcode, this, true)
        // The label must be found after inflation and before readAttributes, which writes to it.
        leftText = findViewById(R.id.tv_left)
        readAttributes(attributeSet)
    }

    private fun readAttributes(attributeSet: AttributeSet) {
        val typedArray = this.context.obtainStyledAttributes(attributeSet, R.styleable.ItemPassword)
        // A missing left_text gives null, which leaves the label empty.
        typedArray.getString(R.styleable.ItemPassword_left_text).also { leftText.setText(it) }
        typedArray.getColor(R.styleable.ItemPassword_left_text_color, Color.parseColor("#141c30"))
            .also { leftText.setTextColor(it) }
        typedArray.recycle()
    }
}
