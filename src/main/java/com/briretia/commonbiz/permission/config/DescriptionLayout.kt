package com.briretia.commonbiz.permission.config

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

// Children default to full width, wrapped height and start alignment.
class DescriptionLayout(context: Context?) : LinearLayout(context) {
    /**
     * addView without params uses this, so every item fills the width and wraps its height.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(-1, -2).apply {
            gravity = Gravity.START
        }
    }
}
