/*
 * A status banner for an image-quality scan that restyles one bound layout into four looks. INIT
 * shows a progress bar. DETECTING and FAILED show a red prompt icon, and SUCCESS shows a done
 * icon, each with its own background and text color. Callers drive it only through updateState,
 * which restyles the same views on every call rather than swapping layouts. FAILED replaces the
 * message with a built span string whose second half is a link that runs the caller's retry
 * callback.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.LoadingStateBaseBinding
import com.briretia.commonbiz.R
import com.briretia.core.utils.getColor
import com.briretia.core.utils.getString2
import com.briretia.core.utils.gone
import com.briretia.core.utils.getTypeface
import com.briretia.core.utils.visible
import timber.log.Timber

class IqaScanStateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated without a parent and attached in init, so its root is the only child
     * of this FrameLayout.
     */
    val binding: LoadingStateBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_iqa_scan_stae, null, false
    )

    init {
        addView(binding.root)
    }

    /**
     * 设置当前状态
     * @param state 当前状态 (INIT, DETECTING, SUCCESS, FAILED)
     * @param onTryAgainClick failed失败状态的，失败点击回调
     * @param stateMessage 当前状态提示
     */
    fun updateState(state: State, stateMessage: String? = null, onTryAgainClick: () -> Unit = {}) {
        // Every branch sets the background, progress bar, icon and text, so the banner's look
        // follows the latest call. FAILED ignores stateMessage, and a null stateMessage shows
        // empty text in the other states.
        when (state) {
            State.INIT -> {
                binding.clLoadingRoot.setBackgroundResource(R.drawable.shape_grey_radius_8)
                binding.prsb.visible()
                binding.ivState.gone()
                binding.tvState.visible()
                binding.tvState.text = stateMessage
                binding.tvState.setTextColor(
                    getColor(
                        R.color.dark_grey
                    )
                )
            }

            State.DETECTING -> {
                binding.clLoadingRoot.setBackgroundResource(R.drawable.shape_red_ffeeed_radius_8)
                binding.prsb.gone()
                binding.ivState.visible()
                binding.ivState.setImageResource(R.drawable.ic_prompt_red)
                binding.tvState.visible()
                binding.tvState.setTextColor(getColor(R.color.bright_red))
                binding.tvState.text = stateMessage
            }

            State.SUCCESS -> {
                binding.clLoadingRoot.setBackgroundResource(R.drawable.shape_green_radius_8)
                binding.prsb.gone()
                binding.ivState.visible()
                binding.ivState.setImageResource(R.drawable.ic_detecting_done)
                binding.tvState.visible()
                binding.tvState.text = stateMessage
                binding.tvState.setTextColor(getColor(R.color.green))
            }

            State.FAILED -> {
                binding.clLoadingRoot.setBackgroundResource(R.drawable.shape_red_ffeeed_radius_8)
                binding.prsb.gone()
                binding.ivState.visible()
                binding.ivState.setImageResource(R.drawable.ic_prompt_red)
                binding.tvState.visible()
                binding.tvState.setTextColor(getColor(R.color.bright_red))
                binding.tvState.text = buildFailedText(onTryAgainClick)
                // LinkMovementMethod lets the TextView send taps to the ClickableSpan. The
                // transparent highlight removes the tap highlight behind the link.
                binding.tvState.movementMethod = LinkMovementMethod.getInstance()
                binding.tvState.highlightColor = Color.TRANSPARENT
            }
        }
    }

    private fun buildFailedText(onTryAgainClick: () -> Unit): SpannableStringBuilder {
        val part1 = getString2(R.string.scan_failed)
        val part2 = getString2(R.string.iqa_rescan)

        Timber.d("part1: ${part1.length}, part2: ${part2.length}")

        // The two parts are joined by one space, so the link range starts at part1.length + 1.
        // With an 11-character part1, the spans cover index 12 to the end and leave the space
        // unstyled.
        val full = "$part1 $part2"
        val spannable = SpannableStringBuilder(full)

        // Bold 样式
        val semiBold = getTypeface(context, "bold")
        // The bold typeface covers both parts, including the link.
        spannable.setSpan(CustomTypefaceSpan(semiBold), 0, full.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // 下划线
        spannable.setSpan(UnderlineSpan(), part1.length + 1, full.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // 蓝色字体
        val color = getColor(R.color.new_dark_blue)
        spannable.setSpan(ForegroundColorSpan(color), part1.length + 1, full.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // 点击事件
        spannable.setSpan(
            TryAgainSpan(onTryAgainClick), part1.length + 1, full.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    enum class State {
        INIT, DETECTING, SUCCESS, FAILED
    }

    class TryAgainSpan(private val onTryAgainClick: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            onTryAgainClick.invoke()
        }

        /**
         * Underline and color are set here after the default link styling, matching the
         * UnderlineSpan and ForegroundColorSpan on the same range.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            ds.color = getColor(R.color.new_dark_blue)
        }
    }
}
