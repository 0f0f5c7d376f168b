/*
 * Draws one inactive dot per page in a container and slides a separate moving indicator across the
 * dots as the pager scrolls. Positions come from measureIndicators, which reads the laid-out x of
 * the first dot and the gap to the second, so accurate placement depends on the dots having been
 * laid out. Between ordinary pages the indicator moves linearly. Across the wrap from the last
 * page to the first, it fades out, jumps, and fades back in instead of sliding back over every
 * dot.
 */
package com.briretia.paylater.moudle.guide

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.briretia.commonbiz.R
import com.briretia.core.utils.DimenUtils

class GuideIndicatorController(
    private val context: Context,
    private val indicatorContainer: LinearLayout,
    private val movingIndicator: View,
) {
    private var indicatorCount: Int = 0

    fun setIndicatorCount(indicatorCount: Int) {
        this.indicatorCount = indicatorCount
        // Existing dots are removed first, so calling this again replaces the dots rather than
        // appending to them.
        indicatorContainer.removeAllViews()
        repeat(indicatorCount) {
            indicatorContainer.addView(createIndicatorView())
        }
    }

    fun moveIndicatorTo(position: Int) {
        // Unlike onPageScrolled, no modulo is applied here, so a position at or beyond the dot
        // count is ignored.
        if (indicatorContainer.childCount == 0 || indicatorCount <= 0 || position >= indicatorCount) return

        val indicatorSpec = measureIndicators()
        movingIndicator.translationX = indicatorSpec.first + (indicatorSpec.second * position)
        movingIndicator.alpha = 1f
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        if (indicatorContainer.childCount == 0 || indicatorCount == 0) return

        val spec = measureIndicators()
        movingIndicator.translationX = interpolatePosition(position, positionOffset, spec)
        updateIndicatorAlpha(position, positionOffset)
    }

    private fun interpolatePosition(
        position: Int,
        positionOffset: Float,
        spec: Pair<Float, Float>,
    ): Float {
        val (firstX, step) = spec
        val safeCurrent = position % indicatorCount
        val safeNext = (position + 1) % indicatorCount
        val currentX = firstX + (step * safeCurrent)
        val nextX = firstX + (step * safeNext)
        // Only the last-to-first step takes this branch; with 4 dots, position 3 at offset 0.5
        // stays on dot 3, and from offset 0.6 it jumps to dot 0.
        return if (safeCurrent == indicatorCount - 1 && safeNext == 0) {
            pickWrapOffset(currentX, nextX, positionOffset)
        } else {
            currentX + ((nextX - currentX) * positionOffset)
        }
    }

    private fun pickWrapOffset(currentX: Float, nextX: Float, positionOffset: Float): Float =
        if (positionOffset < 0.6f) currentX else nextX

    private fun updateIndicatorAlpha(position: Int, positionOffset: Float) {
        val safeCurrent = position % indicatorCount
        val safeNext = (position + 1) % indicatorCount

        movingIndicator.alpha = if (safeCurrent == indicatorCount - 1 && safeNext == 0) {
            when {
                // Over the wrap, alpha falls from 1 to 0 by offset 0.6 and then rises back, so the
                // jump at 0.6 happens while the indicator is invisible; offset 0.3 gives 0.5, and
                // offset 0.8 also gives 0.5.
                positionOffset < 0.6f -> 1f - (positionOffset / 0.6f)
                else -> (positionOffset - 0.6f) / 0.4f
            }
        } else {
            1f
        }
    }

    private fun measureIndicators(): Pair<Float, Float> {
        val firstIndicator = indicatorContainer.getChildAt(0)
        val firstX = firstIndicator.x
        // The dp(16) fallback applies with a single dot, or before layout when both x values are
        // still equal.
        val spacing = if (indicatorContainer.childCount > 1) {
            val indicatorSpacing = indicatorContainer.getChildAt(1).x - firstIndicator.x
            if (indicatorSpacing > 0f) {
                indicatorSpacing
            } else {
                val fallbackSpacing = DimenUtils.dp(16) // fallback, one dot item's width plus its margins
                fallbackSpacing.toFloat()
            }
        } else {
            val fallbackSpacing = DimenUtils.dp(16) // fallback, one dot item's width plus its margins
            fallbackSpacing.toFloat()
        }
        return firstX to spacing
    }

    private fun createIndicatorView(): View =
        View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                DimenUtils.dp(8),
                DimenUtils.dp(8)
            ).also { params ->
                params.setMargins(DimenUtils.dp(4), 0, DimenUtils.dp(4), 0)
            }
            background = ContextCompat.getDrawable(context, R.drawable.indicator_inactive)
        }

}
