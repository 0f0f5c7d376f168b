/*
 * Bottom bar for the web view screen, made of a bound layout with a status label, menu, pay-with,
 * save and voucher controls, plus a thin divider. Setters toggle each control, attach throttled
 * click listeners and show counts capped at "99+". The menu and save listeners also log an event
 * after the caller's listener runs. showStatus and setPayWithAtomeVisible set the container and
 * second icon in opposite ways, so the last call decides which one shows.
 */
package com.briretia.paylater.widget.webview.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.WebviewBottomBinding
import com.briretia.commonbiz.R
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.expandTouchArea
import com.briretia.core.utils.getColor
import com.briretia.core.utils.getDrawable
import com.briretia.core.utils.hideView
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.setVisibleOrGone
import com.briretia.core.utils.showView
import proto.ActionOuterClass

class WebViewBottomLayout
@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {
    // Inflated with attachToRoot false and then added in init, making the binding root a child of
    // this FrameLayout.
    private val binding: WebviewBottomBinding = WebviewBottomBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    private val voucherTextView: TextView =
        binding.secondLabel

    init {
        addView(binding.root)
        // Added after the root, so the divider draws above it at the frame's top edge.
        initDivider(context)
    }

    private fun initDivider(context: Context) {
        val view = View(context)
        view.setBackgroundColor(getColor(R.color.divider))
        addView(view)
        // layoutParams exists only after addView gives the view the frame's default full-size
        // params. Only the height is then cut to half a dp.
        view.layoutParams.height = DimenUtils.dp(0.5)
    }

    fun getVoucherImageView(): AppCompatTextView = binding.secondLabel

    fun showStatus(text: String, action: (() -> Unit)?) {
        binding.container.showView()
        binding.secondIcon.hideView()
        binding.firstLabel.text = text
        // Replaces any listener on the label, including one from setLeftContentClickListener. With
        // a null action, taps do nothing.
        binding.firstLabel.setThrottledClickListener { action?.invoke() }
    }

    fun setMenuVisible(visible: Boolean) {
        binding.firstIcon.setVisible(visible)
    }

    fun setPayWithAtomeVisible(visible: Boolean) {
        binding.secondIcon.setVisible(visible)
        binding.container.hideView()
    }

    fun setSaveVisible(visible: Boolean) {
        binding.thirdIcon.setVisible(visible)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only when this layout is inflated from XML, so an instance built in
        // code keeps the default touch areas.
        binding.thirdIcon.expandTouchArea(12.dpToPx())
        binding.firstIcon.expandTouchArea(12.dpToPx())
        binding.secondLabel.expandTouchArea(12.dpToPx())
    }

    fun setLeftContentClickListener(onClickListener: View.OnClickListener) {
        binding.firstLabel.setThrottledClickListener { onClickListener.onClick(it) }
    }

    fun setMenuClickListener(onClickListener: View.OnClickListener) {
        binding.firstIcon.setThrottledClickListener {
            onClickListener.onClick(it)
            EventHelper.trackEvent(ActionOuterClass.Action.MenuClick)
        }
    }

    fun setPromotionCount(count: Int?) {
        with(binding.secondLabel) {
            background = getDrawable(R.drawable.ic_merchant_promotion_count_bg)
            // A null count or a count of 0 hides the badge. Counts above 99 read
            // "99+", e.g. 150 shows "99+" and 42 shows "42".
            setVisibleOrGone(count != null && count != 0)
            // For a null count the text becomes "null", but the label is already hidden in that
            // case.
            text = if ((count ?: 0) > 99) "99+" else count.toString()
        }
    }

    fun setSaveClickListener(onClickListener: View.OnClickListener) {
        binding.thirdIcon.setThrottledClickListener {
            onClickListener.onClick(it)
            EventHelper.trackEvent(ActionOuterClass.Action.SaveClick)
        }
    }

    fun setSaveState(isSaved: Boolean) {
        val drawableId =
            if (isSaved) R.drawable.ic_web_saved else R.drawable.ic_web_save
        binding.thirdIcon.setImageResource(drawableId)
    }

    fun setVoucherClickListener(onClickListener: View.OnClickListener) {
        binding.secondLabel.setThrottledClickListener {
            onClickListener.onClick(it)
        }
    }

    // Follows the same hide and cap rule as setPromotionCount but leaves the background unchanged.
    // Both write the same label, so the last call's count is the one shown.
    fun setVoucherCount(count: Int?) {
        binding.secondLabel.setVisibleOrGone(count != null && count != 0)
        if ((count ?: 0) > 99) {
            binding.secondLabel.text = "99+"
        } else {
            binding.secondLabel.text = count.toString()
        }
    }
}
