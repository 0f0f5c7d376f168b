/*
 * Maps exposure hooks on a reward centre list to callbacks that the caller supplies, using only
 * the item's type and its adapter position. In the shown hook, reward info, banner containers and
 * task lists each trigger their own callback. In the leave hook, only task lists report the
 * duration.
 */
package app.exposure

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.network.RewardInfoWrapper
import com.briretia.core.analytics.ETLocation
import com.briretia.paylater.moudle.main.data.`object`.BannerContainer
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.TaskListVo
import com.briretia.paylater.widget.RecyclerViewExposureHelper
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 奖励中心曝光工具类
 */
class RewardTaskExposureHelper(
    recyclerView: RecyclerView,
    adapter: BaseQuickAdapter<*, *>,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val location: ETLocation?,
    private val onRewardItemObserve: (index: Int, observeProportion: String) -> Unit,
    private val onBannerItemObserve: () -> Unit,
    private val onTaskListItemObserve: (index: Int, observeProportion: String) -> Unit,
    private val onTaskListItemSkipObserve: (index: Int, duration: Long, observeProportion: String) -> Unit,
    spanCount: Int,
) : RecyclerViewExposureHelper(
    recyclerView = recyclerView,
    adapter = adapter,
    scope = lifecycleCoroutineScope,
) {

    private fun Any?.asBannerContainer() = this as? BannerContainer

    private fun Any?.asRewardInfo() = this as? RewardInfoWrapper

    private fun Any?.asTaskList() = this as? TaskListVo

    /**
     * Only the first matching branch runs; an item of any other type is ignored without a
     * callback.
     */
    override fun setItemRatioText(item: Any, position: Int, observeProportion: String) {
        when {
            item.asRewardInfo() != null -> onRewardItemObserve(position, observeProportion)

            // The banner callback gets no position or proportion, so it cannot tell one banner
            // container from another.
            item.asBannerContainer() != null -> onBannerItemObserve()

            item.asTaskList() != null -> onTaskListItemObserve(position, observeProportion)

        }
    }

    /**
     * Only task list items report a duration when they leave; reward and banner items produce
     * nothing here.
     */
    override fun setItemExposure(item: Any, position: Int, duration: Long, observeProportion: String) {
        if (item.asTaskList() != null) {
            onTaskListItemSkipObserve(position, duration, observeProportion)
        }
    }
}
