/*
 * Shows a bottom-sheet dialog that lists payment methods so the caller can pick one or, in mode 2,
 * choose a new default. The companion show() packs every input into the fragment arguments and
 * keeps the two listeners on the instance. setArguments, onCreate and onViewCreated then read
 * those arguments to build the adapter, the title and the list. Row taps and the confirm button
 * report choices through Listener, and the add-method paths open an external flow whose result
 * comes back through handleAddPaymentResult. The resultSelected flag decides in onDismiss whether
 * a cancel event is logged.
 */
package com.briretia.paylater.utils.paymentMethod

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodAdd
import com.briretia.commonbiz.network.PaymentMethodConfigInfo
import com.briretia.commonbiz.network.PaymentMethodInstarPay
import com.briretia.commonbiz.network.PaymentMethodOTC
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.commonbiz.network.PromoConfig
import com.briretia.core.analytics.PageLocation
import com.briretia.core.analytics.logAction
import com.briretia.core.utils.dp2px
import com.briretia.core.utils.getResDrawable
import com.briretia.core.utils.getResString
import com.briretia.core.utils.screenHeight
import com.briretia.core.utils.singleClick
import com.briretia.core.utils.visibleIf
import com.briretia.paylater.moudle.paymentMethod.viewModel.containsPrimaryCard
import com.briretia.paylater.moudle.paymentMethod.viewModel.createPaymentMethodItems
import com.briretia.paylater.moudle.paymentService.IPaymentRouteService
import com.briretia.paylater.moudle.paymentService.PaymentServiceProvider
import com.briretia.paylater.widget.AddPaymentMethodPromotionTipHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lxj.xpopup.widget.SmartDivider
import databinding.FragmentPaymentMethodListBinding
import payment.PaymentIntentHelper
import proto.ActionOuterClass.Action
import timber.log.Timber

class PaymentMethodListDialogFragment : BasePaymentMethodDialogFragment() {

    companion object {
        /**
         * The listeners are kept only on this instance, not in the arguments, so a dialog rebuilt
         * by the system comes back without them. onAttach can then take the hosting context as
         * Listener.
         */
        fun show(
            fragmentManager: FragmentManager,
            type: Int,
            location: PageLocation?,
            paymentId: String?,
            selectedPaymentMethodId: String?,
            paymentMethodListResp: PaymentMethodsResp?,
            eventPaymentMethodClick: Boolean,
            canShowAnnouncement: Boolean,
            bundle: Bundle?,
            listener: Listener?,
            resultListener: RefreshListener?,
        ) {
            // Any exception from building or showing the dialog is logged and swallowed, so the
            // caller gets no signal that nothing appeared. FragmentManager is known to throw
            // IllegalStateException when a commit comes after state was saved.
            try {
                val cardsListDialogFragment = PaymentMethodListDialogFragment()
                cardsListDialogFragment.arguments = Bundle().apply {
                    putInt("TYPE", type)
                    putParcelable("location", location)
                    // The key is left out when the id is null or empty, so the adapter in onCreate
                    // then gets null as its selected id.
                    if (!selectedPaymentMethodId.isNullOrEmpty()) {
                        putString("selected_payment_method_id", selectedPaymentMethodId)
                    }
                    putString("arg_payment_id", paymentId)
                    putBoolean("event_payment_method_click", eventPaymentMethodClick)
                    putSerializable("payment_method_list", paymentMethodListResp)
                    putBoolean("_can_show_announcement", canShowAnnouncement)
                    // The extra bundle is merged last, so its keys override same-named keys set
                    // above. PAYMENT_METHOD_SOURCE, PAYMENT_METHOD_SCENARIO and
                    // PAYMENT_METHOD_ISSCBLOAN reach this fragment only this way.
                    bundle?.let { if (it.size() > 0) putAll(it) }
                }
                cardsListDialogFragment.listener = listener
                cardsListDialogFragment.refreshListener = resultListener
                cardsListDialogFragment.show(fragmentManager, "CardsListDialogFragment")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
    private lateinit var binding: FragmentPaymentMethodListBinding
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter
    /**
     * Public and never assigned in this class; the add flows call it only when it has been set
     * from outside.
     */
    lateinit var paymentIntentHelper: PaymentIntentHelper
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var listener: Listener? = null

    private var refreshListener: RefreshListener? = null

    /**
     * Set when a choice or an added asset is reported, so that onDismiss can tell a real selection
     * from a plain close.
     */
    private var resultSelected = false

    lateinit var promoTipsHelper: AddPaymentMethodPromotionTipHelper
    private var paymentId: String? = null
    private var canShowAnnouncement: Boolean = true
    /**
     * Handles the intent returned by either add flow. If the extra holds a PaymentAsset, the
     * refresh listener is told first and the asset is then passed on with isAdd = true. Any
     * non-null extra marks the result as selected and closes the dialog without a cancel log. If
     * there is no extra and need_refresh_paymentmethods is 1, the dialog only refreshes and
     * closes, and resultSelected stays false, so onDismiss still logs a cancel. A null intent
     * gives a null refresh value, and nothing happens.
     */
    private fun handleAddPaymentResult(data: Intent?) {
        val newAsset = data?.getSerializableExtra("ADD_NEW_PAYMENT_METHOD_RESULT")
        if (newAsset != null) {
            if (newAsset is PaymentAsset) {
                refreshListener?.onDismissed()
                listener?.onPaymentAssetSelected(newAsset, true)
            }
            resultSelected = true

            // dismissAllowingStateLoss is used because this callback can run after the host has
            // saved its state, where plain dismiss would throw.
            if (activity != null && activity?.getSupportFragmentManager() != null) {
                dismissAllowingStateLoss()
            }
        } else {
            val refresh: Int? = data?.getIntExtra("need_refresh_paymentmethods", 0)
            if (refresh == 1) {
                refreshListener?.onDismissed()

                if (activity != null && activity?.getSupportFragmentManager() != null) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Both availability checks have default bodies that negate the model's own usable flag; a host
     * can override them to block more items.
     */
    interface Listener {
        /** true if the asset cannot be selected */
        fun isAssetUnavailable(paymentAsset: PaymentAsset): Boolean = !paymentAsset.isUsable

        /** true if the asset cannot be added */
        fun isPaymentMethodAddUnavailable(paymentMethodAdd: PaymentMethodAdd): Boolean = !paymentMethodAdd.usable

        fun onPaymentAssetSelected(paymentAsset: PaymentAsset, isAdd: Boolean=false)
        fun onOtcSelected(paymentMethodOTC: PaymentMethodOTC) {}
        fun onInstarPaySelected(instarPay: PaymentMethodInstarPay) {}
        fun onCancelled() {}
    }

    interface RefreshListener {
        fun onDismissed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener passed to show() wins; the hosting context is used only when none was given
        // and the context implements Listener.
        if (listener == null && context is Listener) {
            listener = context
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reported only for cancel-style closes such as back press or outside tap; onDismiss also
        // runs afterwards.
        listener?.onCancelled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom-sheet view exists only once the dialog is shown, so its behavior is set up in
        // the show listener, not here.
        dialog.setOnShowListener { setupBottomSheet(dialog, it) }
        return dialog
    }

    private fun setupBottomSheet(dialog: Dialog, dialogInterface: DialogInterface?) {
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Any settle into the collapsed state is turned straight back into expanded, so the sheet
        // is only ever open in full or dragged away.
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // The click event is logged once, when the fragment is created, and only if show() was
        // called with eventPaymentMethodClick set.
        val fromPaymentMethod = arguments?.getBoolean("event_payment_method_click") == true
        if (fromPaymentMethod) {
            logAction(
                action = Action.PaymentMethodClick,
                location = arguments?.getParcelable("location"),
            )
        }

        val itemSelectedId = arguments?.getString("selected_payment_method_id")
        paymentMethodAdapter = PaymentMethodAdapter(arguments?.getString("PAYMENT_METHOD_SOURCE"), itemSelectedId = itemSelectedId, itemCardLayout = R.layout.layout_item_payment_method_assets_style2, itemEmptyView = R.layout.layout_empty_payment_method_style2, headerView = R.layout.layout_payment_method_otc_style2)
        paymentMethodAdapter.c0(mutableListOf())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentMethodListBinding.inflate(inflater, container, false)
        promoTipsHelper = AddPaymentMethodPromotionTipHelper(binding.clContent)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.clRoot)
        // The value is 74% of the screen height cut to an int, for example 2000 px gives 1480 px.
        constraintSet.v(R.id.ctl_top, (screenHeight() * 0.74f).toInt())
        constraintSet.applyTo(binding.clRoot)

        val type = arguments?.getInt("TYPE")
        // TYPE 1 gets the plain choose title; every other value, 2 included, gets the
        // default-method title.
        if (type == 1) {
            binding.tvTitle.setText(R.string.choose_payment_method)
        } else {
            binding.tvTitle.setText(R.string.choose_default_payment_method)
        }

        binding.rcyCards.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rcyCards.addItemDecoration(SmartDivider(context, LinearLayoutManager.VERTICAL).apply {
            getResDrawable(R.drawable.divider_grey_line2)?.let { setDrawable(it) }
        })
        binding.rcyCards.adapter = paymentMethodAdapter
        paymentMethodAdapter.l0 { _, _, position ->
            val item = paymentMethodAdapter.data[position]
            // Only a reported choice sets handled; items of any other class fall through with
            // handled false, and the dialog stays open.
            var handled = false
            if (item is PaymentAsset) {
                // With no listener, null != true holds, so the asset counts as chosen and the
                // dialog closes although nobody is told.
                if (listener?.isAssetUnavailable(item) != true) {
                    listener?.onPaymentAssetSelected(item)
                    handled = true
                }
            } else if (item is PaymentMethodOTC) {
                listener?.onOtcSelected(item)
                handled = true
            } else if (item is PaymentMethodInstarPay) {
                listener?.onInstarPaySelected(item)
                handled = true
            } else if (item is PaymentMethodAdd) {
                // An unavailable add item returns early, so the dialog stays open and no event is
                // logged. With no listener the comparison is false, and the add flow goes ahead.
                handled = listener?.isPaymentMethodAddUnavailable(item) == true
                if (handled) {
                    return@l0
                }
                // A type other than USER_CARD or EDDA opens nothing, yet it is still logged and
                // still closes the dialog below.
                when (item.paymentMethodType) {
                    "USER_CARD" -> {
                        startAddPaymentMethodWithType("USER_CARD")
                    }

                    "EDDA" -> {
                        startAddPaymentMethodWithType("EDDA")
                    }

                    else -> {}
                }
                logAction(
                    action = Action.ChooseMethodClick,
                    location = arguments?.getParcelable("location"),
                    attributes = mapOf("method" to item.paymentMethodType)
                )
                handled = true
            }
            if (handled) {
                // Marks the close as a selection before dismiss, because onDismiss reads this flag
                // to skip the cancel log.
                resultSelected = true
                dismiss()
            }
        }

        loadPaymentMethodList(type)
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A missing key or null bundle falls back to true; paymentId falls back to an empty string
        // only when the bundle exists but has no key.
        canShowAnnouncement = args?.getBoolean("_can_show_announcement", true) ?: true
        paymentId = args?.getString("arg_payment_id", "")
    }

    private fun loadPaymentMethodList(type: Int?) {
        // The list comes only from the serialized arguments; nothing is fetched here, and a
        // missing or other-typed value becomes null.
        val paymentMethodsResp = arguments?.getSerializable("payment_method_list") as? PaymentMethodsResp
        setupPaymentMethodList(type, paymentMethodsResp)
    }

    private fun setupPaymentMethodList(type: Int?, paymentMethodsResp: PaymentMethodsResp?) {
        val paymentMethodSource: String? = arguments?.getString("PAYMENT_METHOD_SOURCE")
        val paymentMethodScenario: String? = arguments?.getString("PAYMENT_METHOD_SCENARIO")
        // The seventh argument is true only when there is at most one method and the mode is not
        // 2. For example, one method in mode 1 gives true, while three methods, or any count in
        // mode 2, give false. A null response counts as 0.
        val list = createPaymentMethodItems(paymentMethodSource, paymentMethodScenario, paymentMethodsResp, type == 2, true, (paymentMethodsResp?.getAllPaymentMethodsSize(paymentMethodSource) ?: 0) <= 1 && (type != 2), true)
        paymentMethodAdapter.e0(list)
        if (type == 1) {
            binding.btnConfirm.visibility = View.GONE
            val itemsCount = paymentMethodsResp?.getAllPaymentMethodsSize(paymentMethodSource) ?: 0
            // The add button needs more than one method and a bindable config. For example, two
            // methods with a bindable config show it, while one method hides it and gives the
            // bottom line a 16 dp margin instead.
            if (itemsCount > 1 && paymentMethodsResp?.hasBindablePaymentMethodConfig() == true) {
                binding.btnAddPaymentMethod.visibility = View.VISIBLE
                logAction(
                    action = Action.AddNewPaymentMethodDisplay,
                )
                binding.btnAddPaymentMethod.singleClick {
                    logAction(
                        action = Action.AddNewPaymentMethodClick,
                        location = arguments?.getParcelable("location"),
                    )
                    startAddPaymentMethod()
                }
                // At this point paymentMethodsResp is known to be non-null, since the check above
                // returned true.
                showAddPaymentMethodPromotion(paymentMethodsResp?.findPriorityPromoConfig())
            } else {
                val params = binding.bottomLine.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = dp2px(16)
                binding.bottomLine.layoutParams = params
            }
        } else if (type == 2) {
            // set as default
            binding.btnConfirm.visibility = View.VISIBLE
            binding.btnAddPaymentMethod.visibility = View.GONE
            // In default mode a row tap only swaps the rank of the tapped asset with the current
            // default's and redraws the list. Nothing is reported and the dialog stays open until
            // confirm.
            paymentMethodAdapter.l0 { adapter, _, position ->
                val item = paymentMethodAdapter.data.getOrNull(position)
                if (item is PaymentAsset && listener?.isAssetUnavailable(item) != true) {
                    // switch default rank
                    paymentMethodAdapter.data.find { (it as? PaymentAsset)?.isDefault == true }
                        ?.let { prev ->
                            val tmp = item.rank
                            // Only rank values swap; isDefault is not touched here. If no item is
                            // default, the find returns null and nothing changes apart from the
                            // redraw.
                            item.rank = (prev as PaymentAsset).rank
                            prev.rank = tmp
                            logAction(
                                action = Action.ChoosePrimaryPaymentMethodClick,
                                location = arguments?.getParcelable("location"),
                                attributes = mapOf("paymentMethodId" to prev.aaclubPaymentInstrumentId)
                            )
                        }
                }
                // Runs after every tap, including ones on unavailable items or non-asset rows.
                adapter.notifyDataSetChanged()
            }
            // Confirm reports each item flagged isDefault and dismisses the dialog; when no item
            // is flagged, it only logs the event and the dialog stays open.
            binding.btnConfirm.singleClick {
                logAction(
                    action = Action.SetAsDefaultConfirmClick,
                    location = arguments?.getParcelable("location"),
                )
                // handle selected asset
                paymentMethodAdapter.data.forEach { defaultAsset ->
                    if (defaultAsset is PaymentAsset && defaultAsset.isDefault) {
                        listener?.onPaymentAssetSelected(defaultAsset)
                        resultSelected = true
                        dismiss()
                    }
                }
            }
        }

        // show empty layout
        binding.clDbCardUnavailable.visibleIf((paymentMethodsResp?.getUsablePaymentMethodsSize(paymentMethodSource) ?: 0) < 1)

        // Given the recycler, the adapter and the lifecycle scope, so its work ends with this
        // fragment's lifecycle.
        PaymentMethodListHelper(binding.rcyCards, paymentMethodAdapter, lifecycleScope)
    }

    /**
     * Shows the tip on the add button only when the highest-priority config has a non-empty tag,
     * and logs its display with no method id. Otherwise any tip is hidden.
     */
    private fun showAddPaymentMethodPromotion(info: PaymentMethodConfigInfo?) {
        val promoConfig: PromoConfig? = info?.promoConfig
        if (promoConfig != null && !promoConfig.tag.isNullOrEmpty()) {
            promoTipsHelper.show(
                binding.btnAddPaymentMethod,
                promoConfig.icon,
                promoConfig.tag,
                dp2px(-9)
            )
            trackPromotionDisplay(info?.paymentMethodType, null, promoConfig.tag)
            return
        }
        promoTipsHelper.hide()
    }

    /**
     * Opens the general add flow. hasPrimaryCard is false when no list was passed. The result is
     * sent back to handleAddPaymentResult through the callback, under the same request code that
     * startAddPaymentMethodWithType uses.
     */
    private fun startAddPaymentMethod() {
        val paymentMethods = arguments?.getSerializable("payment_method_list") as? PaymentMethodsResp
        val hasPrimaryCard =
            if (paymentMethods != null) containsPrimaryCard(paymentMethods) else false
        val paymentActivityResultLauncher: IPaymentRouteService = PaymentServiceProvider.routeService()
        val context = activity

        paymentActivityResultLauncher.navigateToAddPaymentMethod(
            context = context,
            extras = bundleOf(
                "hasPrimaryCard" to hasPrimaryCard,
                "PageStatus" to "PAYMENT_METHOD_LIST_DIALOG",
                "PaymentId" to paymentId,
                "PAYMENT_METHOD_LIST" to paymentMethods,
                "needIgnoreNotAssets" to true,
                "needIgnoreNotAssets" to true,
                "multi_payment_method_type_title" to getResString(R.string.general_add_a_payment_method),
                "PAYMENT_METHOD_SOURCE" to arguments?.getString("PAYMENT_METHOD_SOURCE"),
                "PAYMENT_METHOD_SCENARIO" to arguments?.getString("PAYMENT_METHOD_SCENARIO"),
                "PAYMENT_METHOD_ISSCBLOAN" to (arguments?.getBoolean(
                    "PAYMENT_METHOD_ISSCBLOAN"
                ) == true),
            ),
            requestCode = 34952,
            callback = { handleAddPaymentResult(it) }
        )

        // paymentIntentHelper is notified only if it was assigned before either add flow starts;
        // otherwise the notification is skipped.
        if (this::paymentIntentHelper.isInitialized) {
            paymentIntentHelper.onAddPaymentMethodStarted()
        }
    }

    /**
     * Like startAddPaymentMethod, but it passes the chosen type as paymentCreateEvent and leaves
     * out the ignore flag and the title extra.
     */
    private fun startAddPaymentMethodWithType(type: String){
        val paymentMethods = arguments?.getSerializable("payment_method_list") as? PaymentMethodsResp
        val hasPrimaryCard =
            if (paymentMethods != null) containsPrimaryCard(paymentMethods) else false
        val paymentActivityResultLauncher: IPaymentRouteService = PaymentServiceProvider.routeService()
        val context = activity

        paymentActivityResultLauncher.navigateToAddPaymentMethod(
            context = context,
            paymentCreateEvent = type,
            extras = bundleOf(
                "hasPrimaryCard" to hasPrimaryCard,
                "PageStatus" to "PAYMENT_METHOD_LIST_DIALOG",
                "PaymentId" to paymentId,
                "PAYMENT_METHOD_LIST" to paymentMethods,
                "PAYMENT_METHOD_SOURCE" to arguments?.getString("PAYMENT_METHOD_SOURCE"),
                "PAYMENT_METHOD_SCENARIO" to arguments?.getString("PAYMENT_METHOD_SCENARIO"),
                "PAYMENT_METHOD_ISSCBLOAN" to (arguments?.getBoolean(
                    "PAYMENT_METHOD_ISSCBLOAN"
                ) == true),
            ),
            requestCode = 34952,
            callback = { handleAddPaymentResult(it) }
        )

        if (this::paymentIntentHelper.isInitialized) {
            paymentIntentHelper.onAddPaymentMethodStarted()
        }
    }

    /**
     * The message is put in a string template, so a null tag would be logged as the text "null";
     * the method type and id are passed as they are, nulls included.
     */
    private fun trackPromotionDisplay(paymentMethodType: String?, paymentMethodId: String?, promotionMessage: String?) {
        logAction(
            action = Action.PromotionDisplay,
            attributes = mapOf(
                "paymentMethodType" to paymentMethodType,
                "paymentMethodId" to paymentMethodId,
                "promotionMessage" to "$promotionMessage"
            )
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Logged after onCancelled for back or outside closes, and also when the dialog closes
        // after a refresh-only add result, since that path leaves resultSelected false.
        if (!resultSelected) {
            logAction(
                action = Action.ChoosePaymentMethodDialogCancel,
                location = arguments?.getParcelable("location"),
            )
        }
    }
}
