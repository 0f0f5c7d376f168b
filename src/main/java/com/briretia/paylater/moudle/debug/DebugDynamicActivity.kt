/*
 * A debug screen, built entirely in code, for checking how string resources resolve. A white
 * vertical LinearLayout holds a toolbar, then labelled sections separated by one-pixel grey
 * dividers: one with a plain resource string, and one with a resource formatted with an argument.
 * At the bottom is a button labelled with the plugin path from CommonCache. Tapping it passes that
 * path to checkPluginAndToast. That method checks whether the file exists and shows the result in
 * a message.
 */
package com.briretia.paylater.moudle.debug

import com.blankj.utilcode.util.Utils

import util.MessageUtils
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.mvvm.base.BaseActivity
import com.briretia.core.utils.dp
import com.briretia.core.view.CustomizedToolbar
import java.io.File

/**
 * The content view is set only once, after every child has been added, so the order of the addView
 * calls is the on-screen order from top to bottom.
 */
class DebugDynamicActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.background = ColorDrawable(Color.WHITE)

        val toolbar = CustomizedToolbar(layout.context, null)
        toolbar.setBackClickListener { finish() }
        toolbar.setTitle("动态文案测试页面")
        // The toolbar is given a fixed height of 48dp, and its back arrow simply finishes the
        // activity.
        layout.addView(toolbar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48.dp))

        layout.addView(
            TextView(layout.context).apply {
                text = "普通字符串:"
                setTextColor(context.resources.getColor(R.color.text_dark))
                textSize = 18f
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 32.dp).apply {
                // The 66dp top margin is what pushes the first heading well below the toolbar;
                // later headings use 18dp.
                topMargin = 66.dp
                leftMargin = 32.dp
            }
        )
        layout.addView(
            TextView(layout.context).apply {
                // The plain case resolves the resource with no format arguments, so any change to
                // the activity's resource lookup shows here first.
                text = getString(R.string.test_dynamic_string1)
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 24.dp).apply {
                leftMargin = 64.dp
            }
        )
        // Each section ends with a full-width view exactly 1 pixel high, not 1dp, so the divider
        // stays one pixel thick on every screen density.
        layout.addView(
            View(layout.context).apply {
                background = ColorDrawable(Color.LTGRAY)
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        )

        // This heading is followed directly by a divider, with no value view under it.
        layout.addView(
            TextView(layout.context).apply {
                text = "跨行字符串:"
                setTextColor(context.resources.getColor(R.color.text_dark))
                textSize = 18f
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 32.dp).apply {
                topMargin = 18.dp
                leftMargin = 32.dp
            }
        )
        layout.addView(
            View(layout.context).apply {
                background = ColorDrawable(Color.LTGRAY)
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        )

        layout.addView(
            TextView(layout.context).apply {
                text = "带参数字符串:"
                setTextColor(context.resources.getColor(R.color.text_dark))
                textSize = 18f
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 32.dp).apply {
                topMargin = 18.dp
                leftMargin = 32.dp
            }
        )
        layout.addView(
            TextView(layout.context).apply {
                val sampleArgument = "我是参数"
                // The resource is formatted with sampleArgument as its argument, so its format
                // pattern must take one argument.
                text = getString(R.string.test_dynamic_string4, sampleArgument)
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 24.dp).apply {
                leftMargin = 64.dp
            }
        )
        layout.addView(
            View(layout.context).apply {
                background = ColorDrawable(Color.LTGRAY)
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        )

        layout.addView(
            Button(layout.context).apply {
                // The path is read once, when the screen is created. Both the label and the click
                // handler use this captured value, so changing the cache later is not reflected
                // until the activity is recreated.
                val path = CommonCache.getInstance().getPluginPath()
                text = "plugin path: $path"

                setOnClickListener {
                    // The path is passed through orEmpty so that checkPluginAndToast always
                    // receives a non-null String.
                    checkPluginAndToast(path.orEmpty())
                }
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        setContentView(layout)
    }

    /**
     * The result is reported only through MessageUtils, as either a "found" message with the two
     * resolved strings joined by "|", or a short "not found" message; nothing is returned.
     */
    private fun checkPluginAndToast(path: String) {
        val plugin = File(path)
        if (plugin.exists()) {
            // Shows the same resource resolved two ways, through this activity and through
            // Utils.getApp(), so both results can be compared in one message.
            MessageUtils.showMessage(this@DebugDynamicActivity, "plugin存在|${this.getString(R.string.test_dynamic_string1)}|${Utils.getApp().getString(R.string.test_dynamic_string1)}")
        } else {
            MessageUtils.showMessage(this@DebugDynamicActivity, "plugin不存在")
        }
    }
}
