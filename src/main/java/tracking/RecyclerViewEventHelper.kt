package tracking

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.network.PromoBanner
import com.briretia.commonbiz.network.RecommendedMerchantBrand
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.paylater.moudle.payment.result.ui.adapter.PaymentResultBannersWrapper
import com.briretia.paylater.widget.RecyclerViewExposureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import proto.ActionOuterClass.Action

/**
 * Exposure of the payment result's recommendations: each merchant brand seen is reported with its
 * visible share (and, when scrolled past, the time it was in view); a banner row seen hands its
 * banners to onBannersObserved.
 */
class RecyclerViewEventHelper(
    recyclerView: RecyclerView,
    adapter: BaseQuickAdapter<*, *>,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val onBannersObserved: (List<PromoBanner>) -> Unit,
    private val location: ETLocation?
) : RecyclerViewExposureHelper(recyclerView, adapter, lifecycleCoroutineScope) {

    /** The fields a merchant brand's events carry, for its click as for its exposure. */
    fun buildItemParams(item: RecommendedMerchantBrand): Map<String, String?> = mapOf(
        "merchantBrandId" to item.id,
        "merchantBrandName" to item.displayName
    )

    override fun setItemRatioText(item: Any, position: Int, ratio: String) {
        when (item) {
            is RecommendedMerchantBrand -> AnalyticsTracker.trackEvent(
                action = Action.MerchantBrandObserve,
                actionLocation = location,
                params = buildItemParams(item) + mapOf(
                    "index" to position.toString(),
                    "observeProportion" to ratio
                )
            )
            is PaymentResultBannersWrapper -> onBannersObserved(item.banners)
        }
    }

    override fun setItemExposure(item: Any, position: Int, duration: Long, ratio: String) {
        if (item !is RecommendedMerchantBrand) return
        AnalyticsTracker.trackEvent(
            action = Action.MerchantBrandSlideSkipObserve,
            actionLocation = location,
            params = buildItemParams(item) + mapOf(
                "index" to position.toString(),
                "observeProportion" to ratio,
                "duration" to duration.toString()
            )
        )
    }
}
