/*
 * Renders cashback sub-task rows with platform, title, optional progress, optional reward and an
 * action button whose look follows the item's button status. convert runs five bind steps on every
 * bind. Each step sets visibility in every branch, so a recycled row never keeps views from a
 * previous item. Taps leave through two replaceable callbacks: a title tap reports position and
 * item, and a button tap reports the item only when it is clickable. updateButtonStatus swaps in a
 * copied item and rebinds that single row, which is how a caller moves a button between states
 * such as LOADING and DONE.
 */
package app.reward.ui

import app.merchant.home.setTextWithArrow

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dp
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.TaskCenterSubTaskVO
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.image.loadWithSizedTransforms

/**
 * itemClickListener receives button taps and itemActionListener receives title taps with the row
 * position. Both are vars read at tap time, so assigning them later still takes effect for rows
 * already bound.
 */
class CashbackSubTaskAdapter(
    data: MutableList<TaskCenterSubTaskVO> = mutableListOf(),
    var itemClickListener: ((TaskCenterSubTaskVO) -> Unit)? = null,
    var itemActionListener: ((Int, TaskCenterSubTaskVO) -> Unit)? = null,
) : BaseQuickAdapter<TaskCenterSubTaskVO, BaseViewHolder>(
    R.layout.item_cashback_sub_task, data
) {

    override fun convert(holder: BaseViewHolder, item: TaskCenterSubTaskVO) {
        bindPlatform(holder, item)
        bindTitle(holder, item)
        bindProgress(holder, item)
        bindReward(holder, item)
        bindButton(holder, item)
    }

    private fun bindPlatform(holder: BaseViewHolder, item: TaskCenterSubTaskVO) {
        val ivPlatformIcon = holder.getView<ImageView>(R.id.iv_platform_icon)
        val tvPlatform = holder.getView<TextView>(R.id.tv_platform)

        tvPlatform.text = item.platformName
        ivPlatformIcon.loadWithSizedTransforms(
            item.platformIconUrl,
            R.drawable.shape_rounded_corner10_grey_border,
            CenterCrop()
        )
    }

    private fun bindTitle(holder: BaseViewHolder, item: TaskCenterSubTaskVO) {
        val title = holder.getView<TextView>(R.id.tv_title)
        title.setTextWithArrow(item.title, 4.dp)
        // The listener is replaced on each bind and captures this holder, so the position is read
        // when the tap happens, not when the row was bound.
        title.setOnClickListener { onTitleClick(holder, item, it) }
    }

    private fun onTitleClick(holder: BaseViewHolder, item: TaskCenterSubTaskVO, it: View) {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being removed while
        // the tap is delivered.
        itemActionListener?.invoke(holder.adapterPosition, item)
    }

    private fun bindProgress(holder: BaseViewHolder, item: TaskCenterSubTaskVO) {
        val pbProgress = holder.getView<ProgressBar>(R.id.pb_progress)
        val tvProgress = holder.getView<TextView>(R.id.tv_progress)
        // Progress needs the flag and both counts. If any is missing, the bar and the text are
        // hidden together and nothing else is set.
        if (!item.showProgress || item.finishedCount == null || item.totalCount == null) {
            pbProgress.visibility = View.GONE
            tvProgress.visibility = View.GONE
            return
        }
        pbProgress.visibility = View.VISIBLE
        tvProgress.visibility = View.VISIBLE
        pbProgress.progress = item.progressRatio
        tvProgress.text = buildProgressText(item.finishedCount.toInt(), item.totalCount.toInt(), tvProgress)
    }

    /**
     * Example: finished 3 and total 10 give "3/10". finishedCountLength is 1, so index 0 to 1
     * ("3") is colored and bold, and index 1 to 4 ("/10") is gray and normal.
     */
    private fun buildProgressText(finishedCount: Int, totalCount: Int, tvProgress: TextView): CharSequence {
        val finishedText = "$finishedCount/$totalCount"
        val spannableString = SpannableStringBuilder(finishedText)
        // Spans are split at the length of the finished count's decimal text, so a two-digit count
        // such as 12 in "12/20" colors the first two characters.
        val finishedCountLength = finishedCount.toString().length
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(tvProgress.context, R.color.color_df9f2f)),
            0,
            finishedCountLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            finishedCountLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(tvProgress.context, R.color.text_gray)),
            finishedCountLength,
            finishedText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.NORMAL),
            finishedCountLength,
            finishedText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun bindReward(holder: BaseViewHolder, item: TaskCenterSubTaskVO) {
        val rewardIcon = holder.getView<ImageView>(R.id.iv_reward_icon)
        val rewardText = holder.getView<TextView>(R.id.tv_reward)
        // A null or blank reward text hides both the text and the icon, even when the item has an
        // icon.
        if (item.rewardText.isNullOrBlank()) {
            rewardText.visibility = View.GONE
            rewardIcon.visibility = View.GONE
            return
        }

        rewardText.visibility = View.VISIBLE
        rewardText.text = item.rewardText
        // The icon appears only when reward text is present and rewardIcon is non-null. It is
        // drawn from a resource id, not a URL.
        if (item.rewardIcon != null) {
            rewardIcon.visibility = View.VISIBLE
            rewardIcon.setImageResource(item.rewardIcon.resId)
        } else {
            rewardIcon.visibility = View.GONE
        }
    }

    private fun bindButton(holder: BaseViewHolder, item: TaskCenterSubTaskVO) {
        val btnAction = holder.getView<FrameLayout>(R.id.btn_action)
        val tvButton = holder.getView<TextView>(R.id.tv_button)
        val pbLoading = holder.getView<View>(R.id.pb_loading)
        val iconButton = holder.getView<ImageView>(R.id.iv_button_icon)

        // Each branch shows exactly one of the label, the done icon or the loading spinner.
        // REGISTER uses the loading background with a label, and DONE and LOADING leave the text
        // color untouched because the label is hidden.
        when (item.buttonStatus) {
            TaskCenterSubTaskVO.ButtonStatus.GO -> {
                pbLoading.visibility = View.GONE
                iconButton.visibility = View.GONE
                tvButton.visibility = View.VISIBLE

                tvButton.text = ViewUtils.getString2(R.string.task_center_button_go)
                btnAction.background = ContextCompat.getDrawable(context, R.drawable.bg_task_btn_go)
                tvButton.setTextColor(ContextCompat.getColor(context, R.color.text_dark_black))
            }

            TaskCenterSubTaskVO.ButtonStatus.CLAIM -> {
                pbLoading.visibility = View.GONE
                iconButton.visibility = View.GONE
                tvButton.visibility = View.VISIBLE

                tvButton.text = ViewUtils.getString2(R.string.mkt_feeds_task_button_claim)
                btnAction.background = ContextCompat.getDrawable(context, R.drawable.bg_task_btn_go)
                tvButton.setTextColor(ContextCompat.getColor(context, R.color.text_dark_black))
            }

            TaskCenterSubTaskVO.ButtonStatus.REGISTER -> {
                pbLoading.visibility = View.GONE
                iconButton.visibility = View.GONE
                tvButton.visibility = View.VISIBLE

                tvButton.text = ViewUtils.getString2(R.string.task_center_button_register)
                btnAction.background = ContextCompat.getDrawable(context, R.drawable.bg_task_btn_loading)
                tvButton.setTextColor(ContextCompat.getColor(context, R.color.text_dark_black))
            }

            TaskCenterSubTaskVO.ButtonStatus.FULLY_REDEEMED -> {
                pbLoading.visibility = View.GONE
                iconButton.visibility = View.GONE
                tvButton.visibility = View.VISIBLE

                tvButton.text = ViewUtils.getString2(R.string.task_center_button_full)
                btnAction.background = ContextCompat.getDrawable(context, R.drawable.bg_task_btn_full)
                tvButton.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            }

            TaskCenterSubTaskVO.ButtonStatus.ONGOING -> {
                pbLoading.visibility = View.GONE
                iconButton.visibility = View.GONE
                tvButton.visibility = View.VISIBLE

                tvButton.text = ViewUtils.getString2(R.string.task_center_button_ongoing)
                btnAction.background = ContextCompat.getDrawable(context, R.drawable.bg_task_btn_ongoing)
                tvButton.setTextColor(ContextCompat.getColor(context, R.color.text_gray))
            }

            TaskCenterSubTaskVO.ButtonStatus.DONE -> {
                pbLoading.visibility = View.GONE
                tvButton.visibility = View.GONE
                iconButton.visibility = View.VISIBLE

                iconButton.setImageResource(R.drawable.ic_task_center_button_done)
                btnAction.background = ContextCompat.getDrawable(context, R.drawable.bg_task_btn_done)
            }

            TaskCenterSubTaskVO.ButtonStatus.LOADING -> {
                tvButton.visibility = View.GONE
                iconButton.visibility = View.GONE
                pbLoading.visibility = View.VISIBLE

                btnAction.background = ContextCompat.getDrawable(context, R.drawable.bg_task_btn_loading)
            }
        }
        // setOnClickListener on the next line marks the view clickable again. For that reason
        // onButtonClick repeats the isClickable check, and that check keeps a non-clickable item
        // from reaching itemClickListener.
        btnAction.isClickable = item.isClickable()
        btnAction.setOnClickListener { onButtonClick(item, it) }
    }

    private fun onButtonClick(item: TaskCenterSubTaskVO, it: View) {
        if (!item.isClickable()) return
        itemClickListener?.invoke(item)
    }

    /**
     * Matches the first item whose id equals the given id, so a null id matches an item with a
     * null id. If nothing matches, nothing changes. The item is replaced by a copy rather than
     * changed in place, so other references to the old item keep the old status, and only that row
     * is rebound.
     */
    fun updateButtonStatus(id: String?, status: TaskCenterSubTaskVO.ButtonStatus) {
        val index = data.indexOfFirst { it.id == id }
        if (index == -1) return
        val item = data[index]
        data[index] = item.copy(buttonStatus = status)
        notifyItemChanged(index)
    }
}
