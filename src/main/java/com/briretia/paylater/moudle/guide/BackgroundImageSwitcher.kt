/*
 * Crossfades page backgrounds using two stacked ImageViews: the bottom one shows the current page
 * and the top one shows the next, and the top one's alpha follows scroll progress. Each view's tag
 * records which index it holds, so onPageScrolled reloads a drawable only when the page pair
 * changes. showPage and reset set both the images and the alpha directly.
 */
package com.briretia.paylater.moudle.guide

import android.widget.ImageView

class BackgroundImageSwitcher(
    private val backgroundBottom: ImageView,
    private val backgroundTop: ImageView,
    private val backgroundResources: List<Int>,
) {
    private var currentIndex: Int = 0
    private var topIsVisible: Boolean = false

    private fun applyImage(imageView: ImageView, resId: Int) {
        // A resource id of 0 is skipped, and the view keeps whatever image it already had.
        if (resId != 0) {
            imageView.setImageResource(resId)
        }
    }

    fun showPage(index: Int) {
        if (index < backgroundResources.size) {
            // The new image goes to whichever layer is already mostly visible, and that layer is
            // then made fully visible.
            if (backgroundTop.alpha <= 0.5f) {
                applyImage(backgroundBottom, backgroundResources[index])
                backgroundBottom.tag = index
                backgroundTop.alpha = 0f
                topIsVisible = false
            } else {
                applyImage(backgroundTop, backgroundResources[index])
                backgroundTop.tag = index
                backgroundTop.alpha = 1f
                topIsVisible = true
            }
            currentIndex = index
        }
    }

    fun reset() {
        if (backgroundResources.isNotEmpty()) {
            applyImage(backgroundBottom, backgroundResources[0])
            backgroundBottom.tag = 0
            if (backgroundResources.size > 1) {
                applyImage(backgroundTop, backgroundResources[1])
                backgroundTop.tag = 1
            }
        }
        backgroundTop.alpha = 0f
        topIsVisible = false
        currentIndex = 0
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        if (backgroundResources.isEmpty()) return

        // With 3 images, position 5 maps to index 2 and the next index wraps to 0, so a very long
        // pager keeps cycling through the list.
        val safeIndex = position % backgroundResources.size
        val nextIndex = (position + 1) % backgroundResources.size

        if (backgroundBottom.tag != safeIndex) {
            applyImage(backgroundBottom, backgroundResources[safeIndex])
            backgroundBottom.tag = safeIndex
        }
        if (backgroundTop.tag != nextIndex) {
            applyImage(backgroundTop, backgroundResources[nextIndex])
            backgroundTop.tag = nextIndex
        }

        backgroundTop.alpha = positionOffset
        topIsVisible = positionOffset > 0.5f
    }
}
