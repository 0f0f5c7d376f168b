/*
 * Reports a promotion-display analytics event for payment-list rows that carry a promotion tag.
 * For each row the exposure base passes in, setItemRatioText finds the row's method type and
 * PromoConfig by its class and sends them to trackPromotion. trackPromotion emits the event only
 * when the tag is non-empty. The ratio value and the exposure-duration hook are not used.
 */
package app.paymentdialog

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodAdd
import com.briretia.commonbiz.network.PaymentMethodEWallet
import com.briretia.commonbiz.network.PaymentMethodFpx
import com.briretia.commonbiz.network.PaymentMethodInstarPay
import com.briretia.commonbiz.network.PaymentMethodOTC
import com.briretia.commonbiz.network.PromoConfig
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.paylater.widget.RecyclerViewExposureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import proto.ActionOuterClass.Action

/**
 * Exposure of the payment-method list's rows: a row seen that carries a promotion tag reports
 * PromotionDisplay with its method type, its id (saved assets) and the tag, as the add button's
 * tip does.
 */
class PaymentMethodExposureHelper(
    recyclerView: RecyclerView,
    adapter: BaseQuickAdapter<*, *>,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
) : RecyclerViewExposureHelper(recyclerView, adapter, lifecycleCoroutineScope) {

    override fun setItemRatioText(item: Any, position: Int, ratio: String) {
        // Each supported row class gives a method type and a promo in the same shape. A row of any
        // other class returns here without tracking.
        val (type, promo) = when (item) {
            is PaymentAsset -> item.paymentMethodType to item.promoConfig
            is PaymentMethodFpx -> item.paymentMethodType to item.promoConfig
            is PaymentMethodEWallet -> item.paymentMethodType to item.promoConfig
            is PaymentMethodOTC -> item.paymentMethodType to item.promoConfig
            is PaymentMethodInstarPay -> item.paymentMethodType to item.promoConfig
            is PaymentMethodAdd -> item.paymentMethodType to item.promoConfig
            else -> return
        }
        // Only saved assets have an instrument id, so rows for OTC, FPX, e-wallet, InstarPay and
        // add entries report a null paymentMethodId.
        trackPromotion(type, (item as? PaymentAsset)?.aaclubPaymentInstrumentId, promo)
    }

    /**
     * Duration reports are deliberately dropped; only the ratio callback can trigger tracking.
     */
    override fun setItemExposure(item: Any, position: Int, duration: Long, ratio: String) {}

    private fun trackPromotion(paymentMethodType: String?, paymentMethodId: String?, promo: PromoConfig?) {
        val tag = promo?.tag
        // A missing promo, a null tag or "" all skip the event, so rows without a promotion send
        // nothing.
        if (tag.isNullOrEmpty()) return
        AnalyticsTracker.trackEvent(
            Action.PromotionDisplay,
            params = mapOf(
                "paymentMethodType" to paymentMethodType,
                "paymentMethodId" to paymentMethodId,
                "promotionMessage" to tag
            )
        )
    }
}
