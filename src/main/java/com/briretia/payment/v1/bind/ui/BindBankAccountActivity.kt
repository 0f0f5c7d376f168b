/*
 * Shows a list of bank schemes for the "EDDA" payment method, read from intent extras, and passes
 * the tapped scheme's supportedBrand to submitActionForm. initData puts the list into the view
 * model's status LiveData, and observeBankList pushes each value into the BankSchemesAdapter built
 * in setupBinding. The same LiveData value is saved to and restored from the instance-state
 * bundle. A broadcast query can add an announcement header whose button either removes it or sends
 * a URL to the deep link handler. setupBinding must run before initData, because observeBankList
 * and fetchBroadcasting read viewBinding and cast its adapter.
 */
package com.briretia.payment.v1.bind.ui

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.cache.BroadCastUtil
import com.briretia.commonbiz.network.PaymentMethodConfigInfo
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.dp
import com.briretia.core.utils.getColor
import com.briretia.core.utils.getString2
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.payment.widget.AnnouncementView
import com.briretia.paylater.utils.CommUIConfig
import com.briretia.payment.v1.R
import com.briretia.payment.v1.bind.ui.viewModel.BindPaymentViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import databinding.ActivityBinding
import databinding.BindBankAccountFormBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.Page
import java.io.Serializable

@Route(path = "/paymentV1/bank_account")
open class BindBankAccountActivity : BaseBindBankAccountInjectActivity() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and survives configuration
     * changes; createViewModel returns this same instance to the base class.
     */
    private val viewModel: BindPaymentViewModel by viewModels()

    /**
     * Assigned only in setupBinding; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: BindBankAccountFormBinding

    @Inject
    lateinit var broadcastUtil: BroadCastUtil

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * Must match the literal that findEddaSchemes searches for.
     */
    override fun getPaymentMethodType2(): String {
        return "EDDA"
    }

    override fun getAddCardTitle(): String {
        return getString2(R.string.select_bank_account)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same homePage location key as the query and the button handling in
        // fetchBroadcasting.
        broadcastUtil.clearLocation(BroadCastUtil.homePage)
    }

    private fun fetchBroadcasting() {
        lifecycleScope.launch {
            broadcastUtil.queryBroadcast(BroadCastUtil.homePage) { broadcast ->
                if (broadcast != null) {
                    // Inflated without a parent and cast directly, so the root of
                    // item_announcement must be an AnnouncementView or this throws
                    // ClassCastException.
                    val view = View.inflate(
                        this@BindBankAccountActivity,
                        R.layout.item_announcement,
                        null
                    ) as AnnouncementView
                    view.bindBroadcast(broadcast)
                    view.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(16.dp, 16.dp, 16.dp, 4.dp)
                    }
                    // This lambda parameter shadows the outer broadcast and is the one passed to
                    // handleButtonClick.
                    view.onButtonClickListener = { broadcast ->
                        broadcastUtil.handleButtonClick(BroadCastUtil.homePage, broadcast) { functionType, redirectUrl ->
                            if (functionType == "DISMISS") {
                                // The header removal is posted to the UI thread because the
                                // adapter must only be changed there.
                                runOnUiThread {
                                    (viewBinding.rvBankList.adapter as BaseQuickAdapter<*, *>).removeHeaderView(view)
                                }
                            } else if (functionType == "URL") {
                                // The URL is handled on the IO dispatcher, off the main thread.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    deepLinkHandler.handleUrl(redirectUrl)
                                }
                            }
                        }
                    }
                    // Insert the announcement at the top of the list
                    (viewBinding.rvBankList.adapter as BaseQuickAdapter<*, *>).addHeaderView(view, 0)
                    // Jumps to the top to show the new header only while the list is still near
                    // the top (vertical scroll offset under 10).
                    if (viewBinding.rvBankList.computeVerticalScrollOffset() < 10) {
                        viewBinding.rvBankList.scrollToPosition(0)
                    }
                }
            }
        }
    }

    private fun observeBankList() {
        // The observer is tied to this activity's lifecycle. The as? cast to a generic List is
        // unchecked, so any List passes, and any non-list becomes null.
        viewModel.status.observe(this) { data ->
            updateBankList(data as? List<PaymentMethodSupportedSchemes>)
        }
    }

    private fun updateBankList(list: List<PaymentMethodSupportedSchemes>?) {
        (viewBinding.rvBankList.adapter as BankSchemesAdapter).setList(list)
    }

    private fun onBankItemClick(
        recyclerView: RecyclerView,
        activity: BindBankAccountActivity,
        adapter: BaseQuickAdapter<*, *>,
        itemView: View,
        position: Int
    ) {
        // getItemOrNull returns null for an out-of-range position, and the tap is then ignored.
        val schemes = (recyclerView.adapter as BankSchemesAdapter).getItemOrNull(position)
        schemes?.let {
            // Selection is handed off before the click event is tracked; the event records the
            // bank's supportedBrand as bankCode.
            activity.proceedWithBank(schemes)
            EventHelper.trackEvent(
                ActionOuterClass.Action.SelectBankAccountClick,
                params = mapOf("bankCode" to it.supportedBrand),
                urgent = true
            )
        }
    }

    override fun createViewModel(): BindPaymentViewModel {
        return viewModel
    }

    /**
     * Open so a subclass can change what happens after a bank is chosen; by default it logs
     * NextClick and then submits the brand.
     */
    protected open fun proceedWithBank(schemes: PaymentMethodSupportedSchemes) {
        EventHelper.trackEvent(ActionOuterClass.Action.NextClick, urgent = true)
        submitActionForm(schemes.supportedBrand)
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.SelectBankAccount, null)
    }

    /**
     * The "paymentMethodConfigInfo" extra takes priority over "PAYMENT_METHOD_LIST". For example,
     * if neither extra is present, data stays empty and the list shows no banks.
     */
    override fun initData() {
        super.initData()
        val data = mutableListOf<PaymentMethodSupportedSchemes>()
        val configInfo = intent.getSerializableExtra("paymentMethodConfigInfo") as? PaymentMethodConfigInfo
        if (configInfo != null) {
            data.addAll(configInfo.supportedSchemes.orEmpty())
        } else {
            val methods = intent.getSerializableExtra("PAYMENT_METHOD_LIST") as? PaymentMethodsResp
            data.addAll(findEddaSchemes(methods).orEmpty())
        }

        // The observer is registered before the first setValue, so the initial list reaches the
        // adapter.
        observeBankList()

        viewModel.status.setValue(data)
        fetchBroadcasting()
    }

    // Supported schemes of the "EDDA" payment method, if present
    open fun findEddaSchemes(resp: PaymentMethodsResp?): List<PaymentMethodSupportedSchemes>? {
        // Returns the first EDDA entry's schemes; a null at any step gives null, which the caller
        // turns into an empty list.
        return resp?.paymentConfig?.paymentMethodInfo?.find { it.paymentMethodType == "EDDA" }?.supportedSchemes
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        setupBinding(binding as ActivityBinding)
    }

    override fun setupBinding(binding: ActivityBinding) {
        super.setupBinding(binding)
        // Inflates the form straight into the base layout's contentContainer (attachToParent =
        // true) and keeps the binding for later list access.
        val binder = DataBindingUtil.inflate<BindBankAccountFormBinding>(
            layoutInflater,
            R.layout.layout_bind_bank_account_form_v1,
            (dataBinding as ActivityBinding).contentContainer,
            true
        )
        viewBinding = binder
        val recyclerView = binder.rvBankList
        // Both extras are optional; if they are missing or of another type, null is passed to the
        // adapter.
        val commUIConfig = intent.getSerializableExtra("UiConfig") as? CommUIConfig
        val schemes = intent.getSerializableExtra("paymentMethodSchemes") as? PaymentMethodSupportedSchemes

        val adapter = BankSchemesAdapter(commUIConfig, schemes)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DividerDecoration())
        val activity = this
        (recyclerView.adapter as BankSchemesAdapter).setOnItemClickListener { adpter, view, position -> onBankItemClick(recyclerView, activity, adpter, view, position) }
    }

    /**
     * Reserves a strip below each item and draws the divider over the children. The loop starts at
     * child index 1, so the topmost visible child gets no line.
     */
    class DividerDecoration : RecyclerView.ItemDecoration() {
        private val bounds = Rect()

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = getColor(R.color.tab_stroke)
        }
        /**
         * Horizontal inset for dividers. At density 3 this is 48px, so on a 1080px-wide list a
         * line runs from 48 to 1032.
         */
        private val inset = 16.dp

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = 0.5.dp
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 1 until parent.childCount) {
                val view = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(view, bounds)
                // Adds translationY so the line moves with items while they animate.
                val y = bounds.bottom.toFloat() + view.translationY
                // With no adapter the count is 0, so the target is -1 and no child counts as last;
                // the last item's line spans the full width.
                val isLast = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
                val left = if (isLast) 0f else inset.toFloat()
                val right = if (isLast) parent.width.toFloat() else parent.width - inset.toFloat()
                c.drawLine(left, y, right, y, paint)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // While LinkBankTransitionPage is visible, back presses are swallowed and the activity
        // stays.
        val fragment = supportFragmentManager.findFragmentByTag(LinkBankTransitionPage::class.java.name)
        if (fragment != null && fragment.isVisible) {
            return
        }
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current bank list so it can be put back after the activity is recreated.
        outState.putSerializable("BankList", viewModel.status.getValue() as Serializable)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Android calls this after onStart, so the restored list replaces the one set earlier; the
        // cast to a generic List is unchecked.
        viewModel.status.setValue(savedInstanceState.getSerializable("BankList") as List<PaymentMethodSupportedSchemes>)
    }

    override fun shouldCancelPayment(): Boolean {
        return true
    }
}
