/*
 * Description that draws its text as a single regular-weight TextView, taking gravity from the
 * style and size and color from its own fields.
 */
package com.briretia.commonbiz.permission.config

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.core.utils.setFontStyle
import com.blankj.utilcode.util.Utils

class TextDescription(val text: String, val textSize: Float? = 14f,
                      val textColor : Int? = Utils.getApp().getColor(R.color.text_dark_black) ) : Description {

    override fun drawDescription(context: Context, listPerm: List<BasePermission>, uiStyle: DescriptionUIStyle): View {
        return TextView(context).apply {
            setFontStyle("regular")
            this.text = this@TextDescription.text
            gravity = uiStyle.gravity
            // Both fields default to non-null values, so uiStyle.textSize and uiStyle.textColor
            // apply only when a caller passes null explicitly.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, this@TextDescription.textSize ?: uiStyle.textSize)
            setTextColor(textColor ?: uiStyle.textColor)
        }
    }
}
