/*
 * Shows a promotion tip that can be dismissed, with an optional icon and text, floating above an
 * anchor view inside a given container. show defers to showTip, which replaces any earlier tip,
 * inflates and fills a new one while it is hidden, and adds it to the container. A second post on
 * the tip runs positionArrow once the tip has been laid out; it sets the red background with its
 * arrow edge, moves the tip above the anchor and reveals it. A layout-change listener on the
 * container keeps the tip attached there until dismiss removes both.
 */
package com.briretia.paylater.widget

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.loadWithPlaceholder
import com.briretia.commonbiz.R
import com.briretia.core.utils.dp
import com.briretia.core.utils.getColor
import com.briretia.core.utils.hide
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.show
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class PromotionTipPresenter(rootView: ViewGroup) {
    private val container = rootView

    private var tipView: View? = null

    private var layoutListener: View.OnLayoutChangeListener? = null

    fun dismiss() {
        // The listener is removed before the view, because otherwise the next container layout
        // would add the removed tip back.
        container.removeOnLayoutChangeListener(layoutListener)
        container.removeView(tipView)
    }

    fun show(
        anchorView: View,
        iconUrl: String?,
        text: String?,
        xTrans: Int,
    ) {
        // Turning off clipping lets the translated tip draw outside the container's bounds. The
        // post defers the work until after the current layout pass, so the anchor's positions are
        // set.
        this.container.clipChildren = false
        container.post {
            showTip(text, iconUrl, anchorView, xTrans)
        }
    }

    private fun showTip(
        text: String?,
        iconUrl: String?,
        view: View,
        xTrans: Int,
    ) {
        container.removeOnLayoutChangeListener(layoutListener)
        container.removeView(tipView)
        tipView = LayoutInflater.from(container.context)?.inflate(R.layout.layout_payment_method_promotion_tips, container, false)
        // The tip stays hidden until positionArrow has placed it, so it is not shown at its
        // untranslated position.
        tipView?.hide()
        tipView?.findViewById<TextView>(R.id.tv_text)?.apply {
            setText(text)
            // The text width is capped at the screen width minus 122dp.
            maxWidth = ScreenUtils.getScreenWidth() - 122.dp
        }

        tipView?.findViewById<ImageView>(R.id.iv_icon)?.apply {
            // A null or empty URL hides the icon.
            val isNeedLoad = !iconUrl.isNullOrEmpty()
            setVisible(isNeedLoad)
            loadWithPlaceholder(iconUrl, R.color.new_home_fragment_default_image_bg_color)
        }

        tipView?.findViewById<ImageView>(R.id.iv_close)?.setThrottledClickListener {
            dismiss()
        }

        // Posted on the tip so that its width and height are known after it is laid out, because
        // both feed the background and the translation.
        tipView?.post {
            positionArrow(view, xTrans)
        }

        // On every container layout change, the tip is moved back to the container if it is not attached there.
        layoutListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            tipView?.let {
                if (it.parent != null && it.parent != container) {
                    val parent = it.parent as ViewGroup
                    parent.removeView(tipView)
                }
            }

            if (tipView != null && tipView?.parent == null) container.addView(tipView)
        }
        container.addOnLayoutChangeListener(layoutListener)
        container.addView(tipView)
    }

    private fun positionArrow(
        view: View,
        xTrans: Int,
    ) {
        val edgeSize = 6.dp
        val dp = edgeSize
        val width = tipView?.width ?: 0
        // The bottom edge treatment gets 6dp and half the tip width less 6dp; the width is 0 if
        // the tip is null.
        val shapeAppearanceModel = ShapeAppearanceModel
            .builder()
            .setAllCornerSizes(dp.toFloat())
            .setBottomEdge(TriangleEdgeTreatment(dp.toFloat(), false, width / 2.toFloat() - edgeSize))
            .build()
        val background = MaterialShapeDrawable(shapeAppearanceModel)
        background.setFillColor(ColorStateList.valueOf(getColor(R.color.bright_red)))
        tipView?.background = background

        val parent = view.parent as View
        // Centres the tip over the anchor in container coordinates by adding the left of the
        // anchor's parent. For example, parent left 0, anchor left 100, anchor width 200 and tip
        // width 120 give 100 + (200 - 120) / 2 = 140.
        tipView?.translationX = parent.left.toFloat() + view.left + (view.width - (tipView?.width ?: 0)) / 2
        // The tip's bottom edge is placed on the anchor's top edge and then shifted by xTrans,
        // which is applied vertically here.
        tipView?.translationY = (parent.top + view.top - (tipView?.height ?: 0)).toFloat() + xTrans
        tipView?.show()
    }
}
