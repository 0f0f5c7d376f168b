/*
 * Binds a cashback task list item by filling the cashback card (icon, name, title, highlight, hero
 * image, three-step timeline, footer) and a nested sub-task list, and forwards clicks to the three
 * optional callbacks. The two-argument convert does the full bind, and bindCashbackTask does most
 * of that work. The payload overload applies SubTaskStatus payloads straight to the nested
 * CashbackSubTaskAdapter and otherwise falls back to the full bind. The nested list's layout
 * manager, decoration and adapter are created once per view and reused on rebinds, while its click
 * listeners are reassigned on every bind.
 */
package com.briretia.paylater.moudle.merchant.ui.adapter.provider

import app.merchant.home.applyTopMarginByLineCount
import app.merchant.home.setTextWithArrow
import app.image.loadWithSizedTransforms
import app.reward.ui.CashbackSubTaskAdapter
import com.briretia.commonbiz.R
import com.briretia.core.utils.dpToPx
import com.briretia.paylater.widget.SpacingItemDecoration
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Provider for the cashback task list item, with its nested sub-task list.
 */
class TaskListProvider(
    private val subTaskClickListener: ((TaskListVo, Int, TaskCenterSubTaskVO) -> Unit)?,
    private val subTaskPositionClickListener: ((TaskListVo, Int, TaskCenterSubTaskVO) -> Unit)?,
    private val taskClickListener: ((TaskListVo, Int) -> Unit)?
) : BaseItemProvider<Any>() {

    private fun notifyTaskClicked(item: TaskListVo, helper: BaseViewHolder, v: View?) {
        // The position is read when the click happens, not when the item was bound, so it follows
        // later moves of the item in the outer list.
        taskClickListener?.invoke(item, helper.adapterPosition)
    }

    private fun notifySubTaskClicked(item: TaskListVo, helper: BaseViewHolder, subTask: TaskCenterSubTaskVO) {
        // Passes the outer item's adapter position, not the index of the sub-task inside the
        // nested list.
        subTaskClickListener?.invoke(item, helper.adapterPosition, subTask)
    }

    private fun notifySubTaskPositionClicked(item: TaskListVo, position: Int, subTask: TaskCenterSubTaskVO) {
        // Here the position is whatever the nested adapter's itemActionListener supplies, not the
        // outer adapter position.
        subTaskPositionClickListener?.invoke(item, position, subTask)
    }

    private fun bindCashbackTask(helper: BaseViewHolder, item: TaskListVo) {
        val cashbackTask = item.cashbackTask
        val tasks = item.tasks

        // -- Cashback card section --
        val cashbackCard = helper.getView<View>(R.id.cl_cashback_content)
        // A null cashbackTask hides only the card; the nested sub-task list below is still bound.
        if (cashbackTask == null) {
            cashbackCard.visibility = View.GONE
        } else {
            cashbackCard.visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.iv_biz_line_icon).loadWithSizedTransforms(
                cashbackTask.bizLineIconUrl,
                R.drawable.shape_rounded_corner10_grey_border,
                CenterCrop()
            )
            // Null texts become empty strings so a recycled view never keeps the previous item's
            // text.
            helper.setText(R.id.tv_card_type, cashbackTask.bizLineName ?: "")
            val tvCashbackTitle = helper.getView<TextView>(R.id.tv_cashback_title)

            tvCashbackTitle.setTextWithArrow(cashbackTask.title, dpToPx(4))
            tvCashbackTitle.setOnClickListener { v: View -> notifyTaskClicked(item, helper, v) }
            helper.setText(R.id.tv_cashback_highlight, cashbackTask.cashbackHighlight ?: "")
            helper.getView<ImageView>(R.id.iv_hero).loadWithSizedTransforms(
                cashbackTask.heroImageUrl,
                R.drawable.shape_rounded_corner10_grey_border,
                CenterCrop(),
                RoundedCornersTransformation(dpToPx(10), 0)
            )

            // -- Timeline section --
            val timeline = cashbackTask.timeline
            val groupTimeline = helper.getView<Group>(R.id.group_timeline)
            val tvTodayLabel = helper.getView<TextView>(R.id.tv_today_label)
            val tvTodayDesc = helper.getView<TextView>(R.id.tv_today_desc)
            val tvTrackingLabel = helper.getView<TextView>(R.id.tv_tracking_label)
            val tvTrackingDesc = helper.getView<TextView>(R.id.tv_tracking_desc)
            val tvCompletionLabel = helper.getView<TextView>(R.id.tv_completion_label)
            val tvCompletionDesc = helper.getView<TextView>(R.id.tv_completion_desc)
            val tvFooter = helper.getView<TextView>(R.id.tv_footer)
            // A null timeline hides the whole Group, but a missing start, middle or end step only
            // blanks its two texts and leaves the row visible.
            if (timeline != null) {
                groupTimeline.visibility = View.VISIBLE
                val start = timeline.start
                val middle = timeline.middle
                val end = timeline.end

                tvTodayLabel.text = start?.label ?: ""
                tvTodayDesc.text = start?.description ?: ""

                tvTrackingLabel.text = middle?.label ?: ""
                tvTrackingDesc.text = middle?.description ?: ""

                tvCompletionLabel.text = end?.label ?: ""
                tvCompletionDesc.text = end?.description ?: ""
            } else {
                groupTimeline.visibility = View.GONE
            }

            // -- Footer --
            val footerText = cashbackTask.footerText
            // Null or whitespace-only text such as "  " hides the footer.
            if (!footerText.isNullOrBlank()) {
                tvFooter.visibility = View.VISIBLE
                tvFooter.text = cashbackTask.footerText
            } else {
                tvFooter.visibility = View.GONE
            }
        }

        val rvTask = helper.getView<RecyclerView>(R.id.rv_task_list)
        // Item views are recycled, so the layout manager is only created the first time this view
        // is bound.
        if (rvTask.layoutManager == null) {
            rvTask.layoutManager = LinearLayoutManager(context)
        }
        // Without this check each rebind would add another 24dp spacing decoration, and the gaps
        // between sub-tasks would grow.
        if (rvTask.itemDecorationCount == 0) {
            rvTask.addItemDecoration(
                SpacingItemDecoration(topOffset = dpToPx(24))
            )
        }
        // Reusing the existing adapter keeps the instance that the payload overload of convert
        // looks up for status updates.
        val adapter = (rvTask.adapter as? CashbackSubTaskAdapter) ?: run {
            CashbackSubTaskAdapter().also { rvTask.adapter = it }
        }
        // Listeners are reassigned on every bind so they capture the current item rather than the
        // one the recycled holder showed before.
        adapter.itemClickListener = { subTask ->
            notifySubTaskClicked(item, helper, subTask)
        }
        adapter.itemActionListener = { position, subTask ->
            notifySubTaskPositionClicked(item, position, subTask)
        }
        // Null or empty sub-task lists hide the nested list.
        if (!tasks.isNullOrEmpty()) {
            rvTask.visibility = View.VISIBLE
            adapter.setList(tasks.toMutableList())
        } else {
            rvTask.visibility = View.GONE
        }
    }

    /**
     * Full binding.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is TaskListVo) return
        helper.setText(R.id.tv_task_name, item.taskName)
        bindCashbackTask(helper, item)
        val title = helper.getView<TextView>(R.id.tv_subtitle)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        // Passes 8dp and the title view to applyTopMarginByLineCount to set the subtitle's top
        // margin.
        title?.applyTopMarginByLineCount(dpToPx(8), tvTitle)
    }

    /**
     * Partial update path.
     *
     * Only sub-task status payloads are applied directly; anything else
     * falls back to full binding.
     */
    override fun convert(helper: BaseViewHolder, item: Any, payloads: List<Any>) {
        // An empty payload list means a full rebind was requested.
        if (payloads.isEmpty()) {
            convert(helper, item)
            return
        }
        if (item !is TaskListVo) {
            convert(helper, item)
            return
        }
        // Every status payload in a batch is applied, in the order they were posted.
        val statusItems = payloads.filterIsInstance<TaskListItemPayload.SubTaskStatus>()
        // In a mixed batch such as [SubTaskStatus, other], only the status payloads are applied
        // and the rest are ignored without a full bind.
        if (statusItems.isNotEmpty()) {
            val adapter =
                helper.getView<RecyclerView>(R.id.rv_task_list).adapter as? CashbackSubTaskAdapter
                    ?: return
            statusItems.forEach { adapter.updateButtonStatus(it.subTaskId, it.status) }
        } else {
            // Fall back to full binding for any other payload.
            convert(helper, item)
        }
    }

    companion object {
        /**
         * The item view type that routes TaskListVo rows to this provider.
         */
        const val TYPE_TASK_LIST = 1001
    }

    override val layoutId: Int = R.layout.item_cashback_task_list
    override val itemViewType: Int = TYPE_TASK_LIST
}
