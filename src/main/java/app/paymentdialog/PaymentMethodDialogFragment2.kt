/*
 * Shows a selectable list of payment methods inside a dialog and routes the user's choices back to
 * a host that implements PaymentMethodDialogCallback. That host can be the parent fragment or the
 * activity, and its args supply the dialog type, source, scenario, title, preselected scheme and
 * the PaymentMethodsResp. onCreate resolves the host and builds the adapter, and onCreateView
 * creates the promo-tip presenter. onViewCreated sizes the card, sets the title, fills the list
 * and then binds the bottom buttons for the Select or Confirm type. Taps either hand an item to
 * the host or open an add-method or FPX-bank screen, and those screens' results come back as a
 * Bundle to handlePaymentResult, which updates the selection and asks the host to refresh.
 */
package app.paymentdialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AbstractRecyclerBinding
import payment.PaymentIntentHelper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseDataBindingFragment
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodAdd
import com.briretia.commonbiz.network.PaymentMethodConfigInfo
import com.briretia.commonbiz.network.PaymentMethodEWallet
import com.briretia.commonbiz.network.PaymentMethodFpx
import com.briretia.commonbiz.network.PaymentMethodInstarPay
import com.briretia.commonbiz.network.PaymentMethodOTC
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.commonbiz.router.navigateWithResult
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.screenHeight
import com.briretia.core.utils.setVisible
import com.briretia.paylater.moudle.paymentMethod.viewModel.PaymentMethodListBuilder
import com.briretia.paylater.moudle.paymentService.IPaymentRouteService
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.briretia.paylater.utils.CommUIConfig
import com.briretia.paylater.utils.paymentMethod.PaymentMethodDialogType
import com.briretia.paylater.widget.PromotionTipPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.widget.SmartDivider
import proto.ActionOuterClass
import timber.log.Timber

class PaymentMethodDialogFragment2 : BaseDataBindingFragment<AbstractRecyclerBinding>(){

    /**
     * Set once in onCreate. If neither the parent fragment nor the activity implements the
     * callback, it stays null and every ?.-guarded use becomes a no-op, so item taps do nothing.
     */
    private var dialogCallback: PaymentMethodDialogCallback? = null
    /**
     * Created in onCreate rather than onViewCreated, so the same instance and its data outlive a
     * recreated view; the click handlers and handlePaymentResult all read rows from it.
     */
    private var adapter: PaymentMethodAdapter? = null
    lateinit var paymentIntentHelper: PaymentIntentHelper
    /**
     * Assigned in onCreateView, which runs before onViewCreated reaches bindPromoTips, so it is
     * initialized by the time it is used.
     */
    private lateinit var promoTipsHelper: PromotionTipPresenter
    /**
     * All three navigations (generic add, typed add, FPX select) pass this same code; their
     * results are told apart by the lambda handed over with each navigation, not by the code.
     */
    private val requestCode = 0x8888;


    override fun getLayoutId(): Int =R.layout.fragment_payment_method_dialog_list
    override fun initViewBinding(binding: AbstractRecyclerBinding) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment is checked first, so when both it and the activity implement the
        // callback, the fragment receives the results.
        dialogCallback = (parentFragment as? PaymentMethodDialogCallback)
            ?: (activity as? PaymentMethodDialogCallback)
        // This "source" comes from the fragment's own arguments and goes only to the adapter; the
        // list builder and button logic read source from the callback args instead.
        val source = arguments?.getString("source")
        adapter = PaymentMethodAdapter(source,false,dialogCallback?.args?.title,
            R.layout.layout_item_payment_method_assets_style2,
            R.layout.layout_empty_payment_method_style2,
            R.layout.layout_payment_method_otc_style2
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super.onCreateView so dataBinding is already available; the presenter
        // anchors on thirdCardLayout.
        promoTipsHelper = PromotionTipPresenter(dataBinding.thirdCardLayout as ViewGroup)
        // The override's return type is non-null, so an empty FrameLayout is returned if the base
        // class produced no view.
        return view ?: FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = dataBinding
        val constraintSet = ConstraintSet()
        // The ConstraintSet is cloned from secondCardLayout and re-applied so that only ctl_top's
        // height changes: 74% of the screen height, e.g. 2400 px gives 1776 px.
        constraintSet.clone(binding.secondCardLayout)
        constraintSet.constrainHeight(R.id.ctl_top, (screenHeight() * 0.74f).toInt())
        constraintSet.applyTo(binding.secondCardLayout)

        val dialogType = dialogCallback?.args?.type
        // Any type other than Select, including Confirm or a null type, gets the
        // default-payment-method title.
        if (dialogType == PaymentMethodDialogType.Select) {
            binding.thirdText.setText(R.string.choose_payment_method)
        } else {
            binding.thirdText.setText(R.string.choose_default_payment_method)
        }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(SmartDivider(context, LinearLayoutManager.VERTICAL).apply {
            // The divider drawable is set only if the resource resolves; otherwise SmartDivider
            // keeps its own drawable.
            ViewUtils.getDrawable(R.drawable.divider_grey_line2)?.let { setDrawable(it) }
        })
        binding.recyclerView.adapter = adapter

        // This generic listener is installed first; bindBottomButtons replaces it for the Confirm
        // type, so it must keep running after this line.
        adapter?.setOnItemClickListener { adapter, view, position ->
            onPaymentItemClick(binding, adapter, view, position)
        }

        val paymentMethodsResp = dialogCallback?.args?.paymentMethods

        // Both calls read dialogCallback args fresh, so the list reflects the PaymentMethodsResp
        // held by the host at view creation.
        loadPaymentMethods(paymentMethodsResp)
        bindBottomButtons(binding)
    }

    /**
     * Builds rows from the response. showInstarpayOrFpxTitle is true only outside Confirm and when
     * the total count is at most one; e.g. Select with 1 method gives true, 3 methods give false,
     * and Confirm always gives false. A null response counts as 0.
     */
    private fun loadPaymentMethods(paymentMethodsResp: PaymentMethodsResp?){
        val dialogType = dialogCallback?.args?.type
        val source = dialogCallback?.args?.source
        val scenario = dialogCallback?.args?.scenario
        val isSetDefaultConfirmPage = dialogType == PaymentMethodDialogType.Confirm
        val hasAllAssetsNum = paymentMethodsResp?.getAllPaymentMethodsSize(source) ?: 0
        val paymentMethods = PaymentMethodListBuilder.buildPaymentMethodList(
            source, scenario, paymentMethodsResp,
            isSetDefaultConfirmPage = isSetDefaultConfirmPage,
            isShowOTC = true,
            showInstarpayOrFpxTitle = hasAllAssetsNum <= 1 && !isSetDefaultConfirmPage,
            isShowAddNewPaymentSection = true
        )
        // A scheme preselected by the host is applied only to the row matching the title
        // (ONLINE_BANKING to FPX, EWALLET_PAY to e-wallet), and only if that row's config lists a
        // scheme with the same supportedBrand; any other title ignores it.
        val scheme = dialogCallback?.args?.paymentMethodSchemes
        if (scheme is PaymentMethodSupportedSchemes) {
            val title = dialogCallback?.args?.title
            if (title == "ONLINE_BANKING") {
                val fpxModel = paymentMethods.firstOrNull { it is PaymentMethodFpx } as? PaymentMethodFpx
                if (fpxModel?.config?.supportedSchemes?.firstOrNull { it.supportedBrand == scheme.supportedBrand } != null) {
                    fpxModel.scheme = scheme
                }
            } else if (title == "EWALLET_PAY") {
                val eWalletsModel = paymentMethods.firstOrNull { it is PaymentMethodEWallet } as? PaymentMethodEWallet
                if(eWalletsModel?.config?.supportedSchemes?.firstOrNull { it.supportedBrand == scheme.supportedBrand} != null){
                    eWalletsModel.scheme = scheme
                }
            }
        }
        // Null entries returned by the builder are dropped so the adapter only receives real rows.
        adapter?.setList(paymentMethods.filterNotNull())
    }

    /**
     * Select: the secondary button is hidden, and the add button is shown only if there is more
     * than one method in total and a bindable config exists. For example, 2 methods plus a
     * bindable config show the button, track its display and bind promo tips, while 1 method
     * instead gives the top divider a 16 dp bottom margin. Confirm: only the secondary button is
     * shown, taps reorder the default and the button confirms it. Other types leave both buttons
     * untouched.
     */
    private fun bindBottomButtons(binding: AbstractRecyclerBinding) {
        val type = dialogCallback?.args?.type
        val source = dialogCallback?.args?.source
        val paymentMethods = dialogCallback?.args?.paymentMethods
        val location = dialogCallback?.args?.location
        when(type){
            PaymentMethodDialogType.Select ->{
                binding.secondaryButton.isVisible = false
                val hasAllAssetsNum = paymentMethods?.getAllPaymentMethodsSize(source) ?: 0
                if(hasAllAssetsNum > 1 && paymentMethods?.hasBindablePaymentMethodConfig() == true){
                    binding.primaryButton.isVisible = true
                    EventHelper.trackEvent(ActionOuterClass.Action.AddNewPaymentMethodDisplay)
                    binding.primaryButton.setThrottledClickListenerDefault {
                        onAddPaymentMethodClick(location,it)
                    }
                    val priorityPromoConfig = paymentMethods.findPriorityPromoConfig()

                    bindPromoTips(binding,priorityPromoConfig)
                }else{
                    val layoutParams = binding.topDivider.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = dpToPx(16)
                    binding.topDivider.layoutParams = layoutParams
                }
            }
            PaymentMethodDialogType.Confirm ->{
                binding.secondaryButton.isVisible = true
                binding.primaryButton.isVisible = false
                adapter?.setOnItemClickListener { adapter, view, position ->
                    onPaymentAssetClick(location,adapter, view, position)
                }
                binding.secondaryButton.setThrottledClickListenerDefault {
                    onSetDefaultConfirm(location,it)
                }
            }
            else -> {}
        }
        // The first card is shown when there are fewer than one usable method or no response at
        // all (null falls back to true); e.g. 0 usable shows it and 2 hide it.
        binding.firstCardLayout.setVisible(
            paymentMethods?.getUsablePaymentMethodsSize(source)?.let { it < 1 } ?: true
        )
        adapter?.let {
            // The exposure helper is tied to this recycler, the adapter and the fragment's
            // lifecycleScope.
            val exposureHelper = PaymentMethodExposureHelper(binding.recyclerView,it,lifecycleScope)
        }
    }

    /**
     * Looks the row up in this.adapter by position and acts only if the host accepts it via
     * canSelect. Assets and InstarPay/OTC rows go straight to the host. FPX and e-wallet rows open
     * a bank/wallet picker when no scheme is chosen yet and return early, skipping refreshList.
     * Add rows start the typed add flow. Unknown rows return without a refresh.
     */
    private fun onPaymentItemClick(binding: AbstractRecyclerBinding, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dataList = this.adapter?.data
        val data = dataList?.getOrNull(position)
        dialogCallback?.let { callback ->
            if (callback.canSelect(data)) {
                when (data) {
                    is PaymentAsset -> {
                        callback.selectAsset(data)
                    }
                    is PaymentMethodInstarPay, is PaymentMethodOTC -> {
                        callback.selectItem(data)
                    }
                    is PaymentMethodFpx -> {
                        EventHelper.trackEvent(ActionOuterClass.Action.FPXClick)
                        // A row tagged "select.bank" reopens the picker even when a scheme exists.
                        // After opening, the tag becomes "select.callback", so a later tap on that
                        // row with a scheme set takes the else branch and selects it.
                        if (data.scheme == null || view.getTag(0xA000000) == "select.bank") {
                            view.setTag(0xA000000,"select.callback")
                            navigateToFpxSelect(data)
                            return
                        } else {
                            callback.selectItem(data)
                        }
                    }
                    is PaymentMethodEWallet -> {
                        EventHelper.trackEvent(ActionOuterClass.Action.EwalletClick)
                        if (data.scheme == null || view.getTag(0xA000000) == "select.bank") {
                            view.setTag(0xA000000,"select.callback")
                            // The wallet picker is delegated to the host with the row's config and
                            // its current scheme, which may be null.
                            callback.selectWallet(data.config, data.scheme)
                            return
                        } else {
                            callback.selectItem(data)
                        }
                    }
                    is PaymentMethodAdd -> {
                        // Only USER_CARD and EDDA start an add flow, but the click event below is
                        // tracked for every PaymentMethodAdd type.
                        if (data.paymentMethodType == "USER_CARD") {
                            openAddPaymentMethodOfType("USER_CARD")
                        } else if (data.paymentMethodType == "EDDA") {
                            openAddPaymentMethodOfType("EDDA")
                        }
                        val event = ActionOuterClass.Action.ChooseMethodClick
                        EventHelper.trackEvent(event,callback.args?.location, params = mapOf(
                            "method" to data.paymentMethodType
                        ))
                    }
                    else -> return
                }
                // Reached only by branches that did not return: assets, InstarPay/OTC, FPX or
                // e-wallet with a scheme already chosen, and add rows.
                callback.refreshList()
            }
        }
    }

    /**
     * Used in Confirm mode. Tapping a selectable asset calls swapRank between the current default
     * asset and the tapped one, and the event records the id of the asset object that was the
     * default. The list is redrawn on every tap, including taps on non-asset rows.
     */
    private fun onPaymentAssetClick(location: ETLocation?, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dataList = this@PaymentMethodDialogFragment2.adapter?.data.orEmpty()
        val data = dataList.getOrNull(position)
        if(data is PaymentAsset){
            if(dialogCallback?.canSelect(data) == true){
                val defaultAsset = dataList.firstOrNull { it is PaymentAsset && it.isDefault() }
                if (defaultAsset is PaymentAsset) {
                    defaultAsset.swapRank(data)
                    EventHelper.trackEvent(ActionOuterClass.Action.ChoosePrimaryPaymentMethodClick,location, params = mapOf(
                        "paymentMethodId" to defaultAsset.aaclubPaymentInstrumentId
                    ))
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun onAddPaymentMethodClick(location: ETLocation?, button: Button) {
        EventHelper.trackEvent(ActionOuterClass.Action.AddNewPaymentMethodClick,location)
        openAddPaymentMethod()
    }

    /**
     * The event is tracked before the lookup, so it fires even when no asset reports isDefault.
     * The asset handed to the host is whichever row is default after any swaps made by
     * onPaymentAssetClick.
     */
    private fun onSetDefaultConfirm(location: ETLocation?, button: Button) {
        EventHelper.trackEvent(ActionOuterClass.Action.SetAsDefaultConfirmClick,location)
        val defaultAsset = this.adapter?.data.orEmpty()
            .firstOrNull { it is PaymentAsset && it.isDefault() } ?: return
        dialogCallback?.selectAsset(defaultAsset as PaymentAsset)
    }

    /**
     * Opens the untyped add flow (type null). isSetAsDefault comes from hasPrimary on the response
     * and is false when there is no response. The result returns through onAddPaymentResult.
     */
    private fun openAddPaymentMethod() {
        val paymentMethodsResp = dialogCallback?.args?.paymentMethods
        val isSetDefault = paymentMethodsResp?.let {
            PaymentMethodListBuilder.hasPrimary(it)
        } ?: false
        val iPaymentRouteService: IPaymentRouteService = PaymentServiceRouter.getPaymentBindingService()
        iPaymentRouteService.addPaymentMethods(
            activity,
            null,
            bundleOf(
                "isSetAsDefault" to isSetDefault,
                "PageStatus" to "CLOSE",
                "PAYMENT_METHOD_LIST" to paymentMethodsResp,
                "needIgnoreNotAssets" to true,
                "needIgnoreNotAssets" to true,
                "multi_payment_method_type_title" to ViewUtils.getString2(com.briretia.commonbiz.R.string.general_add_a_payment_method)
                ).apply {
                    // Host arguments are merged last, so any key they share with the defaults
                    // above overrides it.
                    putAll(dialogCallback?.args?.arguments ?: bundleOf())
                },
            requestCode,
            {onAddPaymentResult(it)}
        )
        // paymentIntentHelper is a public lateinit, so it has to be assigned on this instance
        // before any add flow opens; reading it unassigned throws
        // UninitializedPropertyAccessException.
        paymentIntentHelper.reset()
    }

    /**
     * Typed variant of openAddPaymentMethod, used for USER_CARD and EDDA rows. It sends the type
     * and the shorter bundle, and its result comes back through onAddPaymentTypeResult.
     */
    private fun openAddPaymentMethodOfType(type : String) {
        val paymentMethodsResp = dialogCallback?.args?.paymentMethods
        val isSetDefault = paymentMethodsResp?.let {
            PaymentMethodListBuilder.hasPrimary(it)
        } ?: false
        val iPaymentRouteService: IPaymentRouteService = PaymentServiceRouter.getPaymentBindingService()
        iPaymentRouteService.addPaymentMethods(
            activity,
            type,
            bundleOf(
                "isSetAsDefault" to isSetDefault,
                "PageStatus" to "CLOSE",
                "PAYMENT_METHOD_LIST" to paymentMethodsResp
            ).apply {
                putAll(dialogCallback?.args?.arguments ?: bundleOf())
            },
            requestCode,
            {onAddPaymentTypeResult(it)}
        )
        paymentIntentHelper.reset()
    }

    private fun onAddPaymentResult(intent: Intent?){
        // With no intent or extras an empty Bundle is passed on; handlePaymentResult then finds no
        // asset and a refresh flag of 0, so nothing changes.
        var data = intent?.extras ?: bundleOf()
        handlePaymentResult(data)
    }

    private fun onAddPaymentTypeResult(intent: Intent?){
        var data = intent?.extras ?: bundleOf()
        handlePaymentResult(data)
    }

    private fun navigateToFpxSelect(fpxLocal: PaymentMethodFpx) {
        val paymentMethods = dialogCallback?.args?.paymentMethods

        // Navigation happens only while attached to an activity. The FPX row's current scheme,
        // possibly null, is passed so the picker can start from it.
        activity?.let { activity ->
            fun bindCallBacks(action : Postcard){
                action.navigateWithResult(activity, requestCode, {
                    onSelectFpxResult(it)
                }, null)
            }

            Timber.d("navigator /paymentV1/select_fpx")
            ARouter.getInstance().build("/paymentV1/select_fpx")
                .withSerializable("PAYMENT_METHOD_LIST", paymentMethods)
                .withSerializable("paymentMethodSchemes", fpxLocal.scheme)
                .withSerializable("UiConfig", CommUIConfig.SelectBankListConfig(true, true))
                .withString("PageStatus","CLOSE")
                .apply {
                    bindCallBacks(this)
                }
        }
    }

    private fun onSelectFpxResult(data: Intent?){
        // Same empty-Bundle fallback as the add-flow results, so a result with no extras is a
        // no-op.
        val buckle = data?.extras ?: bundleOf()
        handlePaymentResult(buckle)
    }


    /**
     * Only called from bindPromoTips after the tag was checked as non-empty, so toString never
     * turns a null tag into text here.
     */
    private fun trackPromotionDisplay(paymentMethodType: String?, tag: String?) {
        EventHelper.trackEvent(ActionOuterClass.Action.PromotionDisplay, params = mapOf(
            "paymentMethodType" to paymentMethodType,
            "promotionMessage" to tag.toString()
        ))
    }

    /**
     * Shows the promo tip on the add button, offset by -9 dp, and tracks its display only when the
     * config's tag is non-empty; a null config or an empty tag dismisses any tip already shown.
     */
    private fun bindPromoTips(binding: AbstractRecyclerBinding,data: PaymentMethodConfigInfo?) {
        val promoWrapper = data?.promoConfig
        val isShowTips = !promoWrapper?.tag.isNullOrEmpty()
        if (isShowTips) {
            promoTipsHelper.show(binding.primaryButton, promoWrapper?.icon, promoWrapper?.tag, dpToPx(-9))
            trackPromotionDisplay(data?.paymentMethodType, promoWrapper?.tag)
        } else {
            promoTipsHelper.dismiss()
        }
    }

     /**
      * A PaymentAsset result clears the host's selection and selects the new asset with the extra
      * true flag. A scheme result updates the matching FPX or e-wallet row and selects it. Either
      * case, or any other serializable, ends with refreshList. Without an asset, the list
      * refreshes only when need_refresh_paymentmethods is 1.
      */
     fun handlePaymentResult(data: Bundle) {
        val paymentMethodAssets = data.getSerializable("PaymentMethodAsset")
        if (paymentMethodAssets != null) {
            when (paymentMethodAssets) {
                is PaymentAsset -> {
                    dialogCallback?.clearSelection()
                    dialogCallback?.selectAsset(paymentMethodAssets, true)
                }

                is PaymentMethodSupportedSchemes -> {
                    val paymentMethodConfigInfo = data.getSerializable("paymentMethodConfigInfo")
                    // Without a PaymentMethodConfigInfo in the bundle, as in the FPX picker's
                    // result, the type falls back to ONLINE_BANKING, so the FPX row of that type
                    // is the one matched.
                    val paymentMethodType = if (paymentMethodConfigInfo is PaymentMethodConfigInfo) paymentMethodConfigInfo.paymentMethodType else "ONLINE_BANKING"
                    // 如果是 Bank/E-Wallet 类型的卡片，需要更新 scheme 信息
                    val valueApply = this@PaymentMethodDialogFragment2.adapter
                        ?.data
                        .orEmpty()
                        ?.firstOrNull { it is PaymentMethodFpx && it.paymentMethodType == paymentMethodType || it is PaymentMethodEWallet && it.paymentMethodType == paymentMethodType }
                    if (valueApply is PaymentMethodFpx) {
                        valueApply?.scheme = paymentMethodAssets
                    } else if (valueApply is PaymentMethodEWallet) {
                        valueApply?.scheme = paymentMethodAssets
                    }
                    // When no row matches the type, the scheme is discarded and only the refresh
                    // below runs.
                    if (valueApply != null) {
                        dialogCallback?.selectItem(valueApply)
                    }
                }
            }
            dialogCallback?.refreshList()
        } else {
            if (data.getInt("need_refresh_paymentmethods", 0) == 1) {
                // 需要刷新列表
                dialogCallback?.clearSelection()
                dialogCallback?.refreshList()
            }
        }
    }

    /**
     * Nothing is loaded here; the rows come from the host's args in onViewCreated.
     */
    override fun initData() {

    }

}
