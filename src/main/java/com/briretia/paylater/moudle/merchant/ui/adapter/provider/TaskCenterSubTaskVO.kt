/*
 * Converts a network SubTask into a serializable view model for one task-center row.
 * createFromSubTask cleans up the trigger counts, works out the progress fields, and maps the
 * reward type to an icon and a localized label. It also maps the display status to a button state.
 * getTaskStatusText and isClickable then read only these derived fields, which the factory sets
 * consistently with each other.
 */
package com.briretia.paylater.moudle.merchant.ui.adapter.provider

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.SubTask
import com.briretia.core.utils.ViewUtils
import java.io.Serializable
import java.util.Locale
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * progressRatio is in thousandths (0 to 1000), and finishedCount and totalCount are non-null only
 * when showProgress is true, as set by createFromSubTask.
 */
data class TaskCenterSubTaskVO(
    val id: String?,
    val platformName: String,
    val platformIconUrl: String?,
    val title: String?,
    val rewardIcon: RewardIcon?,
    val rewardText: String?,
    val showProgress: Boolean,
    val finishedCount: Int?,
    val totalCount: Int?,
    val progressRatio: Int,
    val buttonStatus: ButtonStatus,
    val actionUrl: String?,
    val rawData: SubTask?
) : Serializable {

    enum class ButtonStatus {
        REGISTER,
        LOADING,
        GO,
        ONGOING,
        CLAIM,
        DONE,
        FULLY_REDEEMED;

        companion object {
            /**
             * "FINISHED" maps to DONE and "FULL" to FULLY_REDEEMED, while null or any unlisted
             * text falls back to GO.
             */
            fun fromStatusText(status: String?): ButtonStatus {
                return when (status) {
                    "REGISTER" -> REGISTER
                    "LOADING" -> LOADING
                    "CLAIM" -> CLAIM
                    "ONGOING" -> ONGOING
                    "FINISHED" -> DONE
                    "FULL" -> FULLY_REDEEMED
                    else -> GO
                }
            }
        }
    }

    /**
     * VOUCHER and COUPON share the same drawable, so they look identical in the row.
     */
    enum class RewardIcon(val resId: Int) {
        POINTS(R.drawable.ic_task_center_points),
        CREDIT_LIMIT(R.drawable.ic_tesk_center_credit_limit),
        LUCKY_DRAW(R.drawable.ic_task_center_lucky_draw),
        VOUCHER(R.drawable.ic_task_center_voucher),
        COUPON(R.drawable.ic_task_center_voucher),
        DIGITAL_GOODS(R.drawable.ic_task_center_digital_goods);

        companion object {
            /**
             * Unknown or null reward types return null, leaving rewardIcon empty.
             */
            fun fromRewardType(rewardType: String?): RewardIcon? {
                return when (rewardType) {
                    "POINTS" -> POINTS
                    "ATOME_CARD_CREDIT_LIMIT_TICKET" -> CREDIT_LIMIT
                    "LUCKY_DRAW_TICKET" -> LUCKY_DRAW
                    "VOUCHER" -> VOUCHER
                    "COUPON" -> COUPON
                    "DIGITAL_GOODS" -> DIGITAL_GOODS
                    else -> null
                }
            }
        }
    }

    companion object {

        fun createFromSubTask(subTask: SubTask): TaskCenterSubTaskVO {
            // Missing counts become 0, and negative counts are clamped up to 0.
            val totalCount = (subTask.requiredTriggerCount?.toInt() ?: 0).coerceAtLeast(0)
            val finishedCount = (subTask.hadTriggeredCount?.toInt() ?: 0).coerceAtLeast(0)
            // Only tasks needing more than one trigger show progress, which also keeps totalCount
            // from being 0 in the division below.
            val showProgress = totalCount > 1
            val progressRatio = if (showProgress) {
                // finishedCount is capped at totalCount, so the ratio never exceeds 1. For
                // example, 2 of 3 gives 0.666…, which becomes 666; 5 of 3 gives 1000.
                val normalized = finishedCount.coerceAtMost(totalCount).toFloat() / totalCount
                (normalized * 1000).toInt()
            } else {
                0
            }
            val iconRes = RewardIcon.fromRewardType(subTask.rewardType)
            val rewardDisplayText = buildRewardDisplayText(subTask)
            // platformName falls back to a fixed name when bizLineText is null.
            return TaskCenterSubTaskVO(
                id = subTask.id,
                platformName = subTask.bizLineText ?: "Brightpay",
                platformIconUrl = subTask.bizLineIconUrl,
                title = subTask.displayName,
                rewardIcon = iconRes,
                rewardText = rewardDisplayText,
                showProgress = showProgress,
                finishedCount = if (showProgress) finishedCount.coerceAtMost(totalCount) else null,
                totalCount = if (showProgress) totalCount else null,
                progressRatio = progressRatio,
                buttonStatus = ButtonStatus.fromStatusText(subTask.displayStatus),
                actionUrl = subTask.actionUrl,
                rawData = subTask
            )
        }

        /**
         * Returns null when rewardDisplayInfo is null or blank. With no rewardType, the text is
         * shown unchanged; otherwise a localized unit is appended for known types.
         */
        private fun buildRewardDisplayText(task: SubTask): String? {
            val baseDisplay = task.rewardDisplayInfo.takeIf { !it.isNullOrBlank() } ?: return null
            val rewardType = task.rewardType ?: return baseDisplay
            return when (rewardType) {
                "POINTS" -> "$baseDisplay ${ViewUtils.getString(R.string.home_atome_plus_points)}"
                "ATOME_CARD_CREDIT_LIMIT_TICKET" -> {
                    // The label is lowercased using the device's default locale.
                    val label = ViewUtils.getString(R.string.task_center_spending_limit)
                        .lowercase(Locale.getDefault())
                    "$baseDisplay $label"
                }

                "LUCKY_DRAW_TICKET" -> {
                    // Only the exact string "1" takes the singular unit, so "01" or "1.0" get the
                    // plural.
                    val unit = if (baseDisplay == "1") {
                        ViewUtils.getString(R.string.task_center_raward_free_spin)
                    } else {
                        ViewUtils.getString(R.string.task_center_raward_free_spins)
                    }
                    "$baseDisplay $unit"
                }

                "VOUCHER" -> "$baseDisplay ${ViewUtils.getString(R.string.task_center_raward_voucher)}"
                "DIGITAL_GOODS" -> baseDisplay
                else -> baseDisplay
            }
        }
    }

    /**
     * Gives text like "2/3", or null when progress is hidden.
     */
    fun getTaskStatusText(): String? {
        return if (showProgress) "$finishedCount/$totalCount" else null
    }

    fun isClickable(): Boolean {
        return when (buttonStatus) {
            ButtonStatus.REGISTER,
            ButtonStatus.CLAIM,
            ButtonStatus.DONE -> true

            // GO is only clickable when there is somewhere to go
            ButtonStatus.GO -> !actionUrl.isNullOrEmpty()

            // These states are never clickable, whatever actionUrl holds.
            ButtonStatus.LOADING,
            ButtonStatus.ONGOING,
            ButtonStatus.FULLY_REDEEMED -> false
        }
    }
}
