/*
 * Sends two analytics events for voucher rows in a RecyclerView. The base exposure helper decides
 * when a row counts as seen and then calls the two overrides with the row item, its adapter index
 * and the observed proportion. Each override turns the item into a Voucher and builds almost the
 * same parameter map. The slide-skip event also carries how long the row stayed exposed. Items
 * that are not VoucherVO are dropped without sending anything.
 */
package voucher

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.network.Voucher
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.paylater.moudle.promotion.ui.VoucherVO
import com.briretia.paylater.widget.RecyclerViewExposureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import proto.ActionOuterClass

/**
 * 优惠券曝光和滑动跳过上报辅助类
 *
 * 上报优惠券列表项的曝光事件和滑动跳过事件
 */
class VoucherExposureHelper(
    recyclerView: RecyclerView,
    adapter: BaseQuickAdapter<*, *>,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
) : RecyclerViewExposureHelper(recyclerView, adapter, lifecycleCoroutineScope) {

    // 滑动跳过上报，带曝光时长
    override fun setItemExposure(
        item: Any,
        index: Int,
        durationInMillis: Long,
        observeProportion: String,
    ) {
        val voucher = toVoucher(item) ?: return
        // merchantBrandId is filled only for single-merchant vouchers ("ONE"), using the first
        // brand id; any other range, or a null or empty id list, sends "".
        val brandId = if (voucher.applicableMerchantRange == "ONE") {
            voucher.merchantBrandIds?.firstOrNull() ?: ""
        } else {
            ""
        }

        // Duration goes out as a decimal string of milliseconds, e.g. 1500L becomes "1500"; index
        // is sent the same way.
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.VoucherSlideSkipObserve,
            params = buildMap {
                put("voucherId", voucher.voucherId)
                put("voucherIndex", index.toString())
                put("status", voucher.status)
                put("observeProportion", observeProportion)
                put("duration", durationInMillis.toString())
                put("displayName", voucher.displayName)
                put("link", voucher.link)
                put("merchantBrandId", brandId)
                put("voucherType", voucher.applicableMerchantRange)
            },
        )
    }

    // 曝光上报
    override fun setItemRatioText(
        item: Any,
        index: Int,
        observeProportion: String,
    ) {
        val voucher = toVoucher(item) ?: return
        val brandId = if (voucher.applicableMerchantRange == "ONE") {
            voucher.merchantBrandIds?.firstOrNull() ?: ""
        } else {
            ""
        }

        // Sends the same keys as the slide-skip event except duration, since a plain exposure has
        // no dwell time attached here.
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.VoucherObserve,
            params = buildMap {
                put("voucherId", voucher.voucherId)
                put("voucherIndex", index.toString())
                put("status", voucher.status)
                put("observeProportion", observeProportion)
                put("displayName", voucher.displayName)
                put("link", voucher.link)
                put("merchantBrandId", brandId)
                put("voucherType", voucher.applicableMerchantRange)
            },
        )
    }

    /**
     * The safe cast gives null for any item type other than VoucherVO, which makes both overrides
     * return before tracking.
     */
    private fun toVoucher(data: Any): Voucher? = (data as? VoucherVO)?.voucher
}
