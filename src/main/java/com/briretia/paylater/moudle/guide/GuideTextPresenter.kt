/*
 * Shows the title and description for the current guide page and animates them as the pager
 * scrolls. The container's tag records which guide index is bound, so scroll callbacks rebind
 * text, size, typeface and color only when they need a different index. Swipe mode fades the block
 * out over the first half of a scroll, then fades the next guide in while sliding it up over the
 * second half. Otherwise the text switches at the halfway point with no animation.
 */
package com.briretia.paylater.moudle.guide

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import com.briretia.core.utils.GuideContent
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.loadTypeface

class GuideTextPresenter(
    private val context: Context,
    private val titleView: TextView,
    private val descriptionView: TextView,
    private val containerView: LinearLayoutCompat,
    private val guideContents: List<GuideContent>,
) {

    fun bindGuide(index: Int) {
        // Out-of-range indices leave the views and the tag unchanged.
        if (index < 0 || index >= guideContents.size) return
        val guide = guideContents[index]
        titleView.text = HtmlCompat.fromHtml(
            context.getString(guide.title.resId),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        titleView.textSize = guide.title.textSize
        titleView.loadTypeface(guide.title.typeface)
        titleView.setTextColor(ViewUtils.getColor(guide.title.colorResId))

        descriptionView.text = HtmlCompat.fromHtml(
            context.getString(guide.subTitle.resId),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        descriptionView.textSize = guide.subTitle.textSize
        descriptionView.loadTypeface(guide.subTitle.typeface)
        descriptionView.setTextColor(ViewUtils.getColor(guide.subTitle.colorResId))
        containerView.tag = index
    }

    fun onPageScrolled(position: Int, positionOffset: Float, isSwipeMode: Boolean) {
        val safeCurrent = position % guideContents.size
        val safeNext = (position + 1) % guideContents.size

        when {
            // A settled page (offset 0) always rebinds and resets alpha and translation, even when
            // the tag already matches.
            positionOffset == 0f -> showGuide(safeCurrent)
            isSwipeMode -> applySwipeTransition(safeCurrent, safeNext, positionOffset)
            else -> applyStepTransition(safeCurrent, safeNext, positionOffset)
        }
    }

    fun selectGuide(index: Int) {
        if (containerView.tag != index) {
            bindGuide(index)
        }
        showGuide(index)
    }

    private fun applySwipeTransition(currentIndex: Int, nextIndex: Int, positionOffset: Float) {
        if (positionOffset <= 0.5f) {
            if (containerView.tag != currentIndex) {
                bindGuide(currentIndex)
            }
            // Offset 0.25 gives alpha 0.5; at offset 0.5 the old text is invisible, just before
            // the switch.
            containerView.alpha = 1f - (positionOffset * 2f)
            containerView.translationY = 0f
        } else {
            if (containerView.tag != nextIndex) {
                bindGuide(nextIndex)
            }
            val alpha = (positionOffset - 0.5f) * 2f
            containerView.alpha = alpha
            // The incoming text starts 16dp lower and rises as it fades in: offset 0.75 gives
            // alpha 0.5 and an 8dp shift.
            containerView.translationY = 16f * context.resources.displayMetrics.density * (1f - alpha)
        }
    }

    private fun applyStepTransition(currentIndex: Int, nextIndex: Int, positionOffset: Float) {
        val targetIndex = if (positionOffset > 0.5f) nextIndex else currentIndex
        if (containerView.tag != targetIndex) {
            bindGuide(targetIndex)
        }
        containerView.alpha = 1f
        containerView.translationY = 0f
    }

    private fun showGuide(index: Int) {
        bindGuide(index)
        containerView.alpha = 1f
        containerView.translationY = 0f
    }
}
