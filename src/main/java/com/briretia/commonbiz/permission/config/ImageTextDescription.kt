/*
 * Description that draws a vertical list with one row per permission, each row an icon beside a
 * bold title and a regular description. drawDescription skips permissions that have nothing to
 * show and builds the rest with drawItem. Rows are spaced by a transparent divider drawable and
 * added to a DescriptionLayout, whose default layout params make each row full width.
 */
package com.briretia.commonbiz.permission.config

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.permission.BasePermission
import com.briretia.core.utils.dp
import com.briretia.core.utils.setFontStyle
import com.blankj.utilcode.util.Utils

class ImageTextDescription : Description {
    private fun drawItem(context: Context, permission: BasePermission, title: String?, desc: String, style: DescriptionUIStyle): View {
        val llRoot = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.TOP
        }

        // left icon
        val ivIcon = ImageView(context).apply {
            this.setImageDrawable(permission.permTipIcon)
            this.scaleType = ImageView.ScaleType.FIT_CENTER
            this.layoutParams = LinearLayout.LayoutParams(24.dp, 24.dp).apply {
                gravity = Gravity.TOP
            }
        }
        llRoot.addView(ivIcon)

        // gap
        val gap = View(context)
        // The spacer's height of 1 is in pixels; only its 8dp width matters, as the gap between
        // icon and text.
        llRoot.addView(gap, 8.dp, 1)

        // right content
        val llContent = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.START
        }

        // title
        if (title != null) {
            val tvTitle = TextView(context).apply {
                setFontStyle("bold")
                text = title
                gravity = Gravity.START
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                setTextColor(style.textColor)
            }
            llContent.addView(tvTitle)
        }

        // description
        if (desc.isNotBlank()) {
            val tvDesc = TextView(context).apply {
                setFontStyle("regular")
                this.text = desc
                gravity = Gravity.START
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, style.textSize)
                setTextColor(style.descTextColor)
                // The 4dp top margin is set only when a title sits above; otherwise the
                // description starts flush with the column top.
                if (title != null)
                    layoutParams = LinearLayout.LayoutParams(-1, -2).apply {
                        topMargin = 4.dp
                    }
            }
            llContent.addView(tvDesc)
        }

        llRoot.addView(llContent)

        return llRoot
    }

    override fun drawDescription(context: Context, listPerm: List<BasePermission>, uiStyle: DescriptionUIStyle): View {

        return DescriptionLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // SHOW_DIVIDER_MIDDLE with this transparent 24dp-high drawable acts as vertical
            // spacing between children, including between the top line and the first row.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setSize(0, 24.dp)
            }
            // The line is added before any rows and depends on listPerm.size, so with two
            // permissions of which one is skipped, the line still appears above the single row.
            if (listPerm.size > 1)
                addView(View(context).apply {
                    setBackgroundColor(Utils.getApp().getColor(R.color.divider_color))
                    layoutParams = LinearLayout.LayoutParams(-1, 0.5.dp)
                })

            for (permission in listPerm) {
                val descText = permission.permDesc.trim()
                val titleText = permission.permTitle?.trim()
                // Example: desc "  " with a null title gives descText "" and titleText null, so
                // this permission adds no row.
                if (descText.isBlank() && (titleText == null || titleText.isBlank()))
                    continue

                val item = drawItem(context, permission, titleText, descText, uiStyle)
                addView(item)
            }
        }
    }
}
