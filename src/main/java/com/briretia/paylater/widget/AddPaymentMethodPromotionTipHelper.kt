/*
 * Shows one promotion tip bubble inside a root ViewGroup, above an anchor view. showTips posts the
 * work to the root. showTipsInternal replaces any earlier tip, binds text, icon and close, adds
 * the view, and posts positioning for after its size is known. A root layout listener keeps the
 * tip as the last child until dismissTips removes the listener and the view.
 */
package com.briretia.paylater.widget

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.core.utils.dp
import com.briretia.core.utils.getResColor
import com.briretia.core.utils.initView
import com.briretia.core.utils.setOnSingleClickListener
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.show
import com.blankj.utilcode.util.z_2
import image.ImageLoader
import jb.g_2
import jb.k_2

class AddPaymentMethodPromotionTipHelper(private val rootView: ViewGroup) {

    private var promotionView: View? = null

    /**
     * The listener ignores every layout coordinate and forwards zeros. Only the changed view is
     * passed on.
     */
    private val tipsLayoutListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        onTipsLayoutChanged(v, 0, 0, 0, 0, 0, 0, 0, 0)
    }

    private fun showTipsInternal(text: String?, iconUrl: String?, anchorView: View, y: Int) {
        // Removing the previous tip first keeps at most one tip in the root.
        rootView.removeView(promotionView)
        val inflater = LayoutInflater.from(rootView.context)
        promotionView =
            inflater?.inflate(R.layout.layout_payment_method_promotion_tips, rootView, false)
        promotionView?.run { initView(this) }
        promotionView?.findViewById<TextView>(R.id.tv_text)?.let { text_ ->
            text_.text = text
            // Width is capped at the screen width (ScreenUtils.getScreenWidth(), called as z_2.d() here) minus 122dp.
            text_.maxWidth = z_2.d() - dp(122)
        }
        promotionView?.findViewById<ImageView>(R.id.iv_icon)?.let {
            // The icon view is hidden when the URL is null or empty, but loadImage is still called
            // on it.
            val isEmpty = iconUrl.isNullOrEmpty()
            setVisible(it, !isEmpty)
            ImageLoader.loadImage(it, iconUrl, R.color.new_home_fragment_default_image_bg_color)
        }
        promotionView?.findViewById<ImageView>(R.id.iv_close)?.let {
            it.setOnSingleClickListener { dismissTips() }
        }
        // The runnable runs after the addView below, so width and height are measured when
        // positionTips reads them.
        promotionView?.post {
            positionTips(anchorView, y)
        }
        // A single listener stays registered while a tip is shown. On a root layout change the tip
        // is re-added as the last child when it is not already, so it draws above siblings added
        // later.
        rootView.removeOnLayoutChangeListener(tipsLayoutListener)
        rootView.addOnLayoutChangeListener(tipsLayoutListener)
        rootView.addView(promotionView)
    }

    private fun positionTips(anchorView: View, y: Int) {
        val arrowSize = dp(6)
        val tipsWidth = promotionView?.width ?: 0
        // The third argument is half the tip width minus the arrow size. For a width of 200 px and
        // an arrow of 12 px, it is 100 - 12 = 88.
        val arrowH = ArrowEdgeTreatment(arrowSize.toFloat(), false, tipsWidth.toFloat() / 2 - arrowSize)
        val shapeAppearanceModel = k_2.a()
            .o(dp(6))
            .q(arrowH)
            .m()
        promotionView?.background = g_2(shapeAppearanceModel).apply {
            b0(ColorStateList.valueOf(getResColor(R.color.bright_red)))
        }
        // Offsets add the parent's left/top to the anchor's. They only match rootView coordinates
        // when that parent is laid out directly in rootView.
        val parent = anchorView.parent as View
        promotionView?.run {
            // This centers the tip over the anchor. With parent.left 0, anchor.left 40, anchor
            // width 100 and tip width 160, the result is 40 + (100 - 160) / 2 = 10.
            translationX = (parent.left + anchorView.left + (anchorView.width - width) / 2).toFloat()
            // The tip's bottom sits at the anchor's top, shifted by y. With parent.top 300,
            // anchor.top 20, height 50 and y 8, the result is 300 + 20 - 50 + 8 = 278.
            translationY = (parent.top + anchorView.top - height + y).toFloat()
        }
        promotionView?.show()
    }

    private fun onTipsLayoutChanged(
        view: View,
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int,
        i4: Int,
        i5: Int,
        i6: Int,
        i7: Int
    ) {
        promotionView?.let { v ->
            // Already the last child: adding it again would only request another layout.
            if (v.parent == rootView && rootView.indexOfChild(v) == rootView.childCount - 1) return
            // A view that still has a parent cannot be added, so it is detached first. addView
            // then places it at the end.
            if (v.parent != null) {
                (v.parent as ViewGroup).removeView(v)
            }
        }
        rootView.addView(promotionView)
    }

    fun dismissTips() {
        // The listener goes first so that the layout pass caused by removing the view does not add
        // the tip back.
        rootView.removeOnLayoutChangeListener(tipsLayoutListener)
        rootView.removeView(promotionView)
    }

    fun showTips(anchorView: View, iconUrl: String?, text: String?, y: Int) {
        // With clipping off, the translated tip can draw outside the root's bounds.
        rootView.clipChildren = false
        rootView.post {
            showTipsInternal(text, iconUrl, anchorView, y)
        }
    }
}
