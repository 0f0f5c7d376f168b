/*
 * Shows the payment methods of a dialog host as a list and sends every choice back to a
 * PaymentMethodDialogListener, which is taken from the parent fragment or, failing that, the
 * activity. The listener holds the dialog parameters (type, source type, response, scheme,
 * extras), and the fragment reads them when it builds the list, sets up each mode and opens
 * routes. onCreate creates the adapter and finds the listener, and onViewCreated then fills the
 * list before initAnotherUI sets up Select or Confirm mode. The add-method and FPX bank-selection
 * routes both return through handleAddPaymentResult, which selects the new asset or scheme, or
 * refreshes when asked.
 */
package com.briretia.paylater.utils.paymentMethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodAdd
import com.briretia.commonbiz.network.PaymentMethodConfigInfo
import com.briretia.commonbiz.network.PaymentMethodEWallet
import com.briretia.commonbiz.network.PaymentMethodFpx
import com.briretia.commonbiz.network.PaymentMethodInstarPay
import com.briretia.commonbiz.network.PaymentMethodOTC
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.dp
import com.briretia.core.utils.getDrawableRes
import com.briretia.core.utils.getStringRes
import com.briretia.core.utils.onSafeClick
import com.briretia.core.utils.screenHeight
import com.briretia.core.utils.setHidden
import com.briretia.paylater.moudle.paymentMethod.viewModel.PaymentMethodViewModelUtils
import com.briretia.paylater.moudle.paymentService.PaymentRouteServiceProvider
import com.briretia.paylater.utils.CommUIConfig
import com.briretia.paylater.widget.AddPaymentMethodPromotionTipHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.widget.SmartDivider
import databinding.PaymentMethodDialogListBinding
import proto.ActionOuterClass.Action
import timber.log.Timber
import com.briretia.commonbiz.router.RouterUtils
import payment.PaymentIntentHelper
import router.RouterProvider

class PaymentMethodListFragment : BaseBindingFragment<PaymentMethodDialogListBinding>() {
    /**
     * The same request code goes to every route opened here, and every route's result callback
     * calls handleAddPaymentResult, so a result is handled the same way whichever route produced
     * it.
     */
    private val requestCode = 0x8888

    private var adapter: PaymentMethodAdapter? = null
    /**
     * Stays null when neither the parent fragment nor the activity implements the interface; then
     * every listener call below does nothing, and every dialog parameter reads as null.
     */
    private var dialogListener: PaymentMethodDialogListener? = null
    /**
     * Assigned in onCreateView, so showPromotionTip, reached from onViewCreated, runs after it is
     * ready.
     */
    private lateinit var promoTipsHelper: AddPaymentMethodPromotionTipHelper
    /**
     * Never assigned in this class, so whoever creates the fragment must set it before either
     * add-method route opens, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var paymentIntentHelper: PaymentIntentHelper

    override val layoutId: Int
        get() = R.layout.fragment_payment_method_dialog_list

    override fun onBindingCreated(binding: PaymentMethodDialogListBinding) {
    }

    override fun onDismissed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogListener =
            (parentFragment as? PaymentMethodDialogListener) ?: (activity as? PaymentMethodDialogListener)
        // Null when the fragment was created without arguments.
        val source = arguments?.getString("source")
        val paymentType = dialogListener?.getDialogParams()?.paymentType
        // Built in onCreate so that it already exists when onViewCreated attaches it to the
        // RecyclerView; paymentType is null when there is no listener.
        adapter = PaymentMethodAdapter(
            source, resId = R.layout.layout_item_payment_method_assets_style2, paymentType = paymentType
            , emptyLayoutResId = R.layout.layout_empty_payment_method_style2,
            otcLayoutId = R.layout.layout_payment_method_otc_style2
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        promoTipsHelper = AddPaymentMethodPromotionTipHelper(requireBinding().clPromoTips)
        // If the base class gives no view, an empty FrameLayout is returned so that the non-null
        // return type holds.
        return view ?: FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding()
        ConstraintSet().apply {
            clone(binding.clRoot)
            // The value given to u for ctl_top is 74% of the screen height, truncated to Int: on a
            // 2000 px screen that is 1480.
            u(R.id.ctl_top, (screenHeight() * 0.74f).toInt())
            applyTo(binding.clRoot)
        }
        // Any type other than Select, including Confirm and a missing listener, gets the
        // default-method title.
        if (dialogListener?.getDialogParams()?.type == PaymentMethodDialogType.Select) {
            binding.tvTitle.setText(R.string.choose_payment_method)
        } else {
            binding.tvTitle.setText(R.string.choose_default_payment_method)
        }
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rcyCards.layoutManager = linearLayoutManager
        val divider = SmartDivider(context, DividerItemDecoration.VERTICAL).apply {
            // When the drawable cannot be resolved, the divider keeps the drawable it was built
            // with.
            getDrawableRes(R.drawable.divider_grey_line2)?.let {
                setDrawable(it)
            }
        }
        binding.rcyCards.addItemDecoration(divider)
        binding.rcyCards.adapter = adapter
        adapter?.p0 { baseQuickAdapter, view1, position ->
            onPaymentMethodClick(binding, baseQuickAdapter, view1, position)
        }

        val respModel = dialogListener?.getDialogParams()?.resp
        // The list is filled before initAnotherUI runs, so the Confirm button and the item
        // handlers read a populated adapter.B().
        setPaymentMethodList(respModel)
        initAnotherUI(binding)
    }

    private fun initAnotherUI(binding: PaymentMethodDialogListBinding) {

        val dialogParams = dialogListener?.getDialogParams()

        val dialogType = dialogParams?.type
        val sourceType = dialogParams?.sourceType
        val resp = dialogParams?.resp
        val location = dialogParams?.location

        when (dialogType) {
            PaymentMethodDialogType.Select -> {
                binding.btnConfirm.visibility = View.GONE
                // Works together with needShow in setPaymentMethodList: with one method the add
                // entry sits inside the list, and with two or more, plus a bindable config, it
                // becomes this button. A null response counts as 0.
                val hasBindablePaymentMethod = (resp?.getAllPaymentMethodsSize(sourceType) ?: 0) > 1
                        && ((resp?.hasBindablePaymentMethodConfig()) ?: false)
                if (hasBindablePaymentMethod) {
                    binding.btnAddPaymentMethod.visibility = View.VISIBLE
                    AnalyticsTracker.track(Action.AddNewPaymentMethodDisplay)
                    binding.btnAddPaymentMethod.onSafeClick {
                        AnalyticsTracker.track(Action.AddNewPaymentMethodClick, loc = location)
                        openAddPaymentMethod()
                    }
                    showPromotionTip(binding, resp?.findPriorityPromoConfig())
                } else {
                    (binding.bottomLine.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomMargin = dp(16)
                        binding.bottomLine.layoutParams = this
                    }
                }
            }
            PaymentMethodDialogType.Confirm -> {
                binding.btnConfirm.visibility = View.VISIBLE
                binding.btnAddPaymentMethod.visibility = View.GONE
                adapter?.p0 { baseQuickAdapter, view, position ->
                    onSetDefaultItemClick(baseQuickAdapter, view, position, location)
                }
                binding.btnConfirm.onSafeClick {
                    AnalyticsTracker.track(Action.SetAsDefaultConfirmClick, loc = location)
                    val paymentMethodList = adapter?.B() ?: emptyList()
                    // Only the first asset marked default is sent; if none is default, the confirm
                    // tap does nothing.
                    paymentMethodList.firstOrNull { it is PaymentAsset && it.isDefault() }?.also {
                        dialogListener?.onAssetSelected(it as PaymentAsset)
                    }
                }
            }
            null -> {}
        }

        // the unavailable-card hint shows only when no payment method is usable
        binding.clDbCardUnavailable.setHidden((resp?.getUsablePaymentMethodsSize(sourceType) ?: 0) >= 1)
        adapter?.let {
            // The binder gets the RecyclerView, the adapter and this fragment's lifecycleScope;
            // the instance is not kept.
            PaymentCardsBinder(
                binding.rcyCards,
                it,
                this.lifecycleScope
            )
        }

    }

    private fun onPaymentMethodClick(
        binding: PaymentMethodDialogListBinding,
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Set only by branches that commit a selection or start an add route; opening the bank or
        // e-wallet scheme picker does not refresh.
        var refreshList = false
        // getOrNull turns a stale position into null, which is then left to isSelectable.
        val paymentItem = adapter?.B()?.getOrNull(position)
        // When the item is not selectable nothing happens at all, not even the analytics events.
        if (dialogListener?.isSelectable(paymentItem) == true) {
            when (paymentItem) {
                is PaymentAsset -> {
                    dialogListener?.onAssetSelected(paymentItem)
                    refreshList = true
                }
                is PaymentMethodInstarPay, is PaymentMethodOTC -> {
                    dialogListener?.onPaymentMethodSelected(paymentItem)
                    refreshList = true
                }
                is PaymentMethodFpx -> {
                    AnalyticsTracker.track(Action.FPXClick)
                    // Selects directly only when a scheme is already set and the view's tag under
                    // key 167772160 is not "select.bank". With a null scheme the bank picker
                    // always opens, and the tag is marked "select.callback" first.
                    if (paymentItem.scheme != null && view.getTag(167772160) != "select.bank") {
                        dialogListener?.onPaymentMethodSelected(paymentItem)
                        refreshList = true
                    } else {
                        view.setTag(167772160, "select.callback")
                        openFpxBankSelect(paymentItem)
                    }
                }
                is PaymentMethodEWallet -> {
                    AnalyticsTracker.track(Action.EwalletClick)
                    if (paymentItem.scheme != null && view.getTag(167772160) != "select.bank") {
                        dialogListener?.onPaymentMethodSelected(paymentItem)
                        refreshList = true
                    } else {
                        view.setTag(167772160, "select.callback")
                        // Unlike FPX, the e-wallet scheme choice goes to the listener with the
                        // item's config and scheme instead of a route opened here.
                        dialogListener?.onEWalletSelected(
                            paymentItem.config, paymentItem.scheme
                        )
                    }
                }
                is PaymentMethodAdd -> {
                    // Only "USER_CARD" and "EDDA" open a route; any other type opens nothing but
                    // is still refreshed and tracked.
                    when (paymentItem.paymentMethodType) {
                        "USER_CARD" -> openAddPaymentMethodOfType("USER_CARD")
                        "EDDA" -> openAddPaymentMethodOfType("EDDA")
                    }
                    refreshList = true
                    AnalyticsTracker.track(
                        Action.ChooseMethodClick,
                        loc = dialogListener?.getDialogParams()?.location,
                        ext = mapOf("method" to paymentItem.paymentMethodType)
                    )
                }
            }

            if (refreshList) {
                dialogListener?.refreshList()
            }
        }
    }

    private fun onSetDefaultItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
        location: AnalyticsContext?
    ) {
        // In Confirm mode a tap only reorders ranks; the selection is sent when the confirm button
        // is pressed.
        val paymentMethodList = adapter?.B() ?: emptyList()
        val item = paymentMethodList.getOrNull(position)
        if (item is PaymentAsset && dialogListener?.isSelectable(item) == true) {
            // The current default asset swaps rank with the tapped one. If the tapped one is
            // already the default, it is swapped with itself. The tracked id is read from the
            // asset that was found as default before the swap.
            paymentMethodList.firstOrNull { it is PaymentAsset && it.isDefault() }?.also {
                (it as PaymentAsset).swapRank(item)
                AnalyticsTracker.track(
                    Action.ChoosePrimaryPaymentMethodClick,
                    loc = location,
                    ext = mapOf("paymentMethodId" to it.aaclubPaymentInstrumentId)
                )
            }
        }
        // Runs even when the tap was ignored, so the list is always redrawn.
        baseQuickAdapter.notifyDataSetChanged()
    }

    private fun setPaymentMethodList(resp: PaymentMethodsResp?) {
        val dialogParams = dialogListener?.getDialogParams()
        val type = dialogParams?.type
        val sourceType = dialogParams?.sourceType
        val secondaryPaymentType = dialogParams?.secondarySource
        // For example, one method in Select mode gives true, so the list carries an add entry; two
        // methods, or any count in Confirm mode, give false.
        val needShow = (resp?.getAllPaymentMethodsSize(sourceType) ?: 0) <= 1
                && type != PaymentMethodDialogType.Confirm
        // justShowAPayLater is true only in Confirm mode, and OTC is always hidden here.
        val paymentMethodList = PaymentMethodViewModelUtils.buildPaymentMethodList(
            sourceType,
            secondaryPaymentType,
            resp,
            justShowAPayLater = type == PaymentMethodDialogType.Confirm,
            hideOtc = true,
            showAdd = needShow,
            true
        )

        // 此种情况是直接打开onlineBanking 或者ewallet 之类的支付方式弹窗，直接就显示出来了，家在其子项的scheme
        val scheme = dialogParams?.scheme
        // A preset scheme is applied only when its supportedBrand matches one listed in the item's
        // config, and only to the first FPX or e-wallet item; otherwise the item keeps its own
        // scheme.
        if (scheme is PaymentMethodSupportedSchemes) {
            when (dialogParams?.paymentType) {
                "ONLINE_BANKING" -> {
                    (paymentMethodList.find { it is PaymentMethodFpx } as? PaymentMethodFpx)?.also {
                        it.config?.supportedSchemes?.find { schemes -> schemes.supportedBrand == scheme.supportedBrand }
                            ?.also { _ ->
                                it.setScheme(scheme)
                            }
                    }
                }
                "EWALLET_PAY" -> {
                    (paymentMethodList.find { it is PaymentMethodEWallet } as? PaymentMethodEWallet)?.also {
                        it.config?.supportedSchemes?.find { schemes -> schemes.supportedBrand == scheme.supportedBrand }
                            ?.also { _ ->
                                it.setScheme(scheme)
                            }
                    }
                }
            }
        }
        adapter?.i0(paymentMethodList)
    }

    private fun showPromotionTip(binding: PaymentMethodDialogListBinding, info: PaymentMethodConfigInfo?) {
        val promoConfig = info?.promoConfig
        // A tip is shown only for a promo config with a non-empty tag; in every other case any tip
        // already on screen is dismissed, so none is left stale.
        if (promoConfig != null && !promoConfig.tag.isNullOrEmpty()) {
            promoTipsHelper.showTips(
                binding.btnAddPaymentMethod,
                promoConfig.icon,
                promoConfig.tag,
                dp(-9)
            )
            trackPromotionDisplay(
                info.paymentMethodType,
                promoConfig.tag
            )
        } else {
            promoTipsHelper.dismissTips()
        }
    }

    private fun trackPromotionDisplay(paymentMethod: String?, promotionMessage: CharSequence?) {
        AnalyticsTracker.track(
            Action.PromotionDisplay, ext = mapOf("paymentMethodType" to paymentMethod, "promotionMessage" to "$promotionMessage")
        )
    }

    private fun openAddPaymentMethod() {
        val paymentMethodsRespModel = dialogListener?.getDialogParams()?.resp
        PaymentRouteServiceProvider.getService().openRoute(activity, extras = bundleOf(
            "isSetAsDefault" to (paymentMethodsRespModel?.let { PaymentMethodViewModelUtils.isSetAsDefault(it) } ?: false),
            "PageStatus" to "CLOSE",
            "PAYMENT_METHOD_LIST" to paymentMethodsRespModel,
            "needIgnoreNotAssets" to true,
            "needIgnoreNotAssets" to true,
            "multi_payment_method_type_title" to getStringRes(R.string.general_add_a_payment_method)
        ).apply {
            dialogListener?.getDialogParams()?.extras?.let {
                // putAll runs after the defaults, so any key that is also in the dialog extras
                // replaces the default value.
                this.putAll(it)
            }
        }
            , requestCode = requestCode, onResult = { intent ->
                handleAddPaymentResult(intent?.extras ?: bundleOf())
            })
        // Called straight after openRoute, without waiting for its result.
        paymentIntentHelper.onRouteOpened()
    }

    private fun openAddPaymentMethodOfType(paymentMethodType: String) {
        val paymentMethodsRespModel = dialogListener?.getDialogParams()?.resp
        // The same route as openAddPaymentMethod, but for one payment method type. It passes the
        // request code and callback by position and leaves out the ignore flag and the title.
        PaymentRouteServiceProvider.getService().openRoute(activity,
            paymentMethodType, bundleOf(
                "isSetAsDefault" to (paymentMethodsRespModel?.let { PaymentMethodViewModelUtils.isSetAsDefault(it) } ?: false),
                "PageStatus" to "CLOSE",
                "PAYMENT_METHOD_LIST" to paymentMethodsRespModel,
            ).apply {
                dialogListener?.getDialogParams()?.extras?.let {
                    this.putAll(it)
                }
            }, requestCode, { intent ->
                handleAddPaymentResult(intent?.extras ?: bundleOf())
            })
        paymentIntentHelper.onRouteOpened()
    }

    private fun openFpxBankSelect(fpx: PaymentMethodFpx) {
        val paymentMethodsRespModel = dialogListener?.getDialogParams()?.resp
        // When the fragment is detached there is no activity, and no navigation happens.
        activity?.run {
            val path = "/paymentV1/select_fpx"
            Timber.d("navigator $path")
            val postCard = RouterProvider.getInstance().build(path)
                .withSerializable("PAYMENT_METHOD_LIST", paymentMethodsRespModel)
                .withSerializable("paymentMethodSchemes", fpx.scheme)
                .withSerializable("UiConfig", CommUIConfig.SelectBankListConfig(true, true))
                .withString("PageStatus", "CLOSE")
            // The activity hosts the result, and the callback comes back through the same
            // handleAddPaymentResult as the add routes.
            RouterUtils.navigateForResult(
                postCard,
                this,
                requestCode,
                { intent ->
                    handleAddPaymentResult(intent?.extras ?: bundleOf())
                },
                null
            )
        }
    }

    /**
     * Public so that a host can pass results in. A serialized "PaymentMethodAsset" always leads to
     * refreshList, even when its type matches neither branch; without it, a refresh happens only
     * when "need_refresh_paymentmethods" is 1.
     */
    fun handleAddPaymentResult(data: Bundle) {

        data.getSerializable("PaymentMethodAsset")?.also {
            when(it) {
                is PaymentAsset -> {
                    // The selection is cleared before the new asset is selected, and true is
                    // passed along with it.
                    dialogListener?.resetSelection()
                    dialogListener?.onAssetSelected(it, true)
                }
                is PaymentMethodSupportedSchemes -> {
                    val paymentMethodConfigInfo = data.getSerializable("paymentMethodConfigInfo")
                    // When the bundle has no config info, the scheme is treated as belonging to
                    // "ONLINE_BANKING".
                    val paymentType = if (paymentMethodConfigInfo is PaymentMethodConfigInfo) {
                        paymentMethodConfigInfo.paymentMethodType
                    } else {
                        "ONLINE_BANKING"
                    }
                    // 此种情况是直接打开onlineBanking 或者ewallet 之类的支付方式弹窗，直接就显示出来了，这时刷新其子项的scheme
                    val paymentMethodItem = adapter?.B()?.firstOrNull {
                        (it is PaymentMethodFpx && it.paymentMethodType == paymentType) ||
                                (it is PaymentMethodEWallet && it.paymentMethodType == paymentType)
                    }
                    // The scheme goes onto the first FPX or e-wallet item whose type matches; with
                    // no match nothing is set or selected.
                    when(paymentMethodItem) {
                        is PaymentMethodFpx -> {
                            paymentMethodItem.setScheme(it)
                        }
                        is PaymentMethodEWallet -> {
                            paymentMethodItem.setScheme(it)
                        }
                    }
                    paymentMethodItem?.let { item ->
                        dialogListener?.onPaymentMethodSelected(item)
                    }
                }
            }
            dialogListener?.refreshList()
        } ?: run {
            if (data.getInt("need_refresh_paymentmethods", 0) == 1) {
                dialogListener?.resetSelection()
                dialogListener?.refreshList()
            }
        }
    }
}
