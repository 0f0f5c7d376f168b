/*
 * Drives a follow button and a companion view through three integer states. State 0 shows an
 * enabled Follow button, 1 hides the button and shows the view, and 2 shows Following, styled by
 * enabled. setState applies the state at once to whichever views are bound at that moment.
 */
package com.briretia.paylater.utils

import android.view.View
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.show

class FollowButtonState(
    private var button: TextView,
    private var view: View,
    private var enabled: Boolean
) {
    /**
     * Values other than 0, 1 and 2 are stored but change no view.
     */
    private var state = 0
    var isFollowing: Boolean = false
        private set
    /**
     * False only in state 1, whatever isFollowing holds.
     */
    val isNotLoading: Boolean
        get() = state != 1

    /**
     * Swapping views does not repaint them; call setState afterwards to apply the current state.
     */
    fun bindViews(button: TextView, view: View) {
        this.button = button
        this.view = view
    }

    fun setState(state: Int) {
        this.state = state
        when (state) {
            0 -> {
                isFollowing = false
                view.hide()
                button.show()
                button.setEnabled(true)
                button.setText(ViewUtils.getString2(R.string.general_follow))
                button.setTextColor(ViewUtils.getColor(R.color.text_dark))
                button.setBackground(ViewUtils.getDrawable(R.drawable.shape_btn_enable))
            }
            // isFollowing keeps its value from the previous state here.
            1 -> {
                view.show()
                button.hide()
            }
            2 -> {
                isFollowing = true
                view.hide()
                button.show()
                button.setEnabled(enabled)
                button.setText(ViewUtils.getString2(R.string.general_following))
                button.setTextColor(
                    ViewUtils.getColor(
                        if (enabled) R.color.text_light else R.color.personal_info_text_color_grey
                    )
                )
                button.setBackground(if (enabled) ViewUtils.getDrawable(R.drawable.shape_rounded_19) else null)
            }
        }
    }

    companion object
}
