package com.briretia.paylater.moudle.main.ui.adapter.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.TopPromos
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.robinhood.ticker.TickerView

/**
 * The home points row's holder (TopPromosProvider). It keeps the points it last showed: a bind with more
 * points rolls the ticker to the new total and shows the gain above it, fading out; [animator] is that fade
 * while it runs.
 */
class TopPromosViewHolder(view: View) : BaseViewHolder(view) {

    var animator: Animator? = null
        private set

    private var shownPoints: Int? = null

    fun bindPromos(item: TopPromos) {
        val total = item.totalPoints ?: 0
        val previous = shownPoints
        shownPoints = total
        animator?.cancel()
        val ticker = getView<TickerView>(R.id.tv_points_num)
        if (previous == null || total <= previous) {
            ticker.setText(total.toString(), false)
            return
        }
        ticker.setText(total.toString(), true)
        val diff = getView<TextView>(R.id.tv_diff_num)
        diff.text = "+${total - previous}"
        diff.alpha = 1f
        diff.visibility = View.VISIBLE
        animator = ObjectAnimator.ofFloat(diff, View.ALPHA, 1f, 0f).apply {
            duration = 1500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    diff.visibility = View.INVISIBLE
                    diff.alpha = 1f
                    animator = null
                }
            })
            start()
        }
    }
}
