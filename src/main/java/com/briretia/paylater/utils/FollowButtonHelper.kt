/*
 * Drives a follow button's look from an integer state and keeps a following flag. setState stores
 * the state first, then for 0 or 2 makes the button visible and enabled and restyles its text,
 * color and background.
 */
package com.briretia.paylater.utils

import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.core.utils.visible
import com.briretia.core.utils.ViewUtils

class FollowButtonHelper(private val button: TextView) {
    private var following: Boolean = false
    private var state: Int = 0

    /**
     * True in every state except 1, including unrecognised values.
     */
    val isNotLoading: Boolean
        get() = state != 1

    val isFollowing: Boolean
        get() = following

    // 0: not following, 1: disabled while pending, 2: following; other values only store the state
    fun setState(state: Int) {
        this.state = state
        when (state) {
            0 -> {
                following = false
                button.visible()
                button.isEnabled = true
                button.text = ViewUtils.getString(R.string.general_follow)
                button.setTextColor(ViewUtils.getColor(R.color.text_dark))
                button.background = ViewUtils.getDrawable(R.drawable.shape_rounded_corner_dark_black_6)
            }
            1 -> {
                // Leaves following, text and style untouched, so isFollowing still reports the
                // state before the pending one.
                button.isEnabled = false
            }
            2 -> {
                following = true
                button.visible()
                button.isEnabled = true
                button.text = ViewUtils.getString(R.string.general_following)
                button.setTextColor(ViewUtils.getColor(R.color.personal_info_text_color_grey))
                button.background = ViewUtils.getDrawable(R.drawable.shape_rounded_corner6_tab)
            }
        }
    }
}
