/*
 * Lists the orders behind an overdue amount, using an OverdueInfo read from the serializable
 * intent extra "OverdueInfo". When the base activity hands over the inflated binding, setupContent
 * builds the adapter, fills it with the orders and attaches it to the recycler view. A fee
 * callback from the adapter opens the country's FAQ page in a WebViewActivity. Tapping an order
 * opens the "/path/bnpl/orderDetail" route through FlutterRouter. Both actions log an analytics
 * event before navigating.
 */
package com.briretia.paylater.moudle.payment.overdue.ui

import app.overdue.OverdueOrderAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity
import com.briretia.commonbiz.network.OverdueInfo
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.trackEvent
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import app.databinding.RecyclerToolbarBaseBinding
import app.bridge.DeepLinkRequest
import proto.ActionOuterClass
import proto.Page

@Route(path = "/path/payment/overdue/detail")
class OverdueDetailActivity : BaseDataBindingActivity() {

    private var overdueInfo: OverdueInfo? = null

    lateinit var adapter: OverdueOrderAdapter

    /**
     * Lets the layout draw behind a transparent status bar with dark status bar icons.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        window.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_overdue_detail
    }

    override fun initViewBinding(binding: ViewDataBinding?) {
        setupContent(binding as RecyclerToolbarBaseBinding)
    }

    fun setupContent(binding: RecyclerToolbarBaseBinding) {
        // The safe cast turns a missing or wrongly typed extra into null, so the screen shows no
        // orders and gets no item click listener instead of crashing.
        overdueInfo = intent.getSerializableExtra("OverdueInfo") as? OverdueInfo
        // The lambda receives the fee type from the adapter, and the FAQ URL is looked up from the
        // bridge config's country at tap time.
        adapter = OverdueOrderAdapter { feesType ->
            val faqLink = BridgeConfig.getInstance().country.faqUrl()
            trackEvent(
                ActionOuterClass.Action.FAQClick,
                params = mapOf("faqLink" to faqLink, "feesType" to feesType),
            )
            WebViewActivity.start(
                this, WebViewActivity.Navigator.Arguments(
                    title = getString(R.string.me_faq),
                    url = faqLink
                )
            )
        }
        adapter.setList(overdueInfo?.orders)
        // The position is used as an index into this captured orders list, so it relies on the
        // adapter showing the same items in the same order.
        overdueInfo?.orders?.let {
            adapter.setOnItemClickListener { adapter, view, position ->
                trackEvent(
                    action = ActionOuterClass.Action.OrderClick,
                    params = mapOf("orderId" to it[position].orderId)
                )
                FlutterRouter().openRoute(
                    DeepLinkRequest.DeepLinkRequestBuilder().setPath("/path/bnpl/orderDetail")
                        .putArgument("orderId", it[position].orderId)
                        .build()
                )
            }
        }
        // The adapter is attached only after its data and click listener are set.
        binding.recyclerView.adapter = adapter
    }

    /**
     * Names this screen as OverdueAmountDetail for analytics events.
     */
    override fun eventPage(): ETLocation = ETLocation(Page.PageName.OverdueAmountDetail, null)

}
