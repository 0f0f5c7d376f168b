/*
 * Shows one payment asset on its own screen and lets the user make it primary, or delete or unlink
 * it. The asset comes from an intent extra. The full method list also comes from the intent, or
 * else it is loaded through the view model; refreshContent then builds the views from it. A
 * primary change goes through setPrimary, and on success through onPrimarySet, which reorders and
 * reranks the list. Deleting a default asset may first open a picker for a new primary. The chosen
 * asset arrives through onAssetChanged and goes through setPrimary, and pendingAction then opens
 * the delete popup. State shared by these steps is held in currentAsset, paymentMethodsResp and
 * pendingAction.
 */
package com.briretia.payment.v1.paymentMethod.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBindingActivity
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.commonbiz.network.QueryDeleteBankAccountResp
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.EventData
import com.briretia.core.analytics.logAction
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.onSuccessWithMessage
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.clickWithDebounce
import com.briretia.core.utils.getResString
import com.briretia.core.utils.hideLoading
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.showLoading
import com.briretia.core.utils.showOrHide
import com.briretia.core.utils.showToast
import com.briretia.core.utils.visibleOrGone
import com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel
import com.briretia.paylater.moudle.paymentMethod.viewModel.needsNewPrimary
import com.briretia.paylater.moudle.paymentService.PaymentRouteServiceProvider
import com.briretia.paylater.utils.paymentMethod.PaymentMethodCallbacks
import com.briretia.paylater.utils.paymentMethod.PaymentMethodDialogBuilder
import com.briretia.paylater.utils.paymentMethod.PaymentMethodDialogType
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.briretia.payment.v1.R as PaymentR
import databinding.PaymentActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass
import java.net.SocketException

/**
 * Open so that subclasses can add views through initExtraViews and change what happens after a
 * delete through onDeleteResult.
 */
open class BaseManagePaymentMethodActivity : BaseBindingActivity<PaymentActivityBinding>() , PaymentMethodCallbacks.PaymentMethodCallback {
    private val viewModelDelegate by viewModels<ManagePaymentMethodViewModel>()
    lateinit var userRepo: UserRepo
    /**
     * Null when the "PaymentMethodAsset" extra is missing or has another type; most actions then
     * do nothing or send empty ids. Subclasses can read it but not replace it.
     */
    protected var currentAsset: PaymentAsset? = null
        private set
    /**
     * Null means the list is not available yet, and refreshContent then shows the retry view
     * instead of the content.
     */
    private var paymentMethodsResp: PaymentMethodsResp? = null
    /**
     * A deferred step that onPrimarySet runs after a primary change succeeds. Only the delete flow
     * sets it, so a plain primary change from the switch runs nothing extra.
     */
    private var pendingAction: (() -> Unit)? = null

    override fun onPreCreate(savedInstanceState: Bundle?): Boolean {
        // Uses dark status bar icons on a transparent status bar.
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId() = PaymentR.layout.activity_base_manage_method_payment_v1

    override fun initViewBinding(binding: PaymentActivityBinding) {
        binding.headerView.setBackClickListener { finish() }
        binding.headerView.setActionButtonClickListener {
            logAction(ActionOuterClass.Action.FAQClick)
            AppBridge.getInstance().urlConfig().faqUrl().let { url ->
                WebViewActivity.start(
                    this,
                    WebViewActivity.Companion.PageParams(url, getString(R.string.me_faq))
                )
            }
        }
        // Retry runs the whole initParams again, so it re-reads the list extra before it loads
        // from the network.
        binding.crvRetry.setRetry { initParams() }
        // Read before initParams, because refreshContent and the views it builds depend on this
        // asset.
        currentAsset = intent.getSerializableExtra("PaymentMethodAsset") as? PaymentAsset
        initParams()
    }

    override fun initData() {
    }

    private fun initParams() {
        // A list passed in the intent is used as it is, and no request is made.
        paymentMethodsResp = intent.getSerializableExtra("PAYMENT_METHOD_LIST") as? PaymentMethodsResp
        if (paymentMethodsResp == null) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Falls back to "ME_TAB" when the caller gave no scenario.
                val scenario = intent.getStringExtra("scenario") ?: "ME_TAB"
                getViewModel().loadPaymentMethodList(scenario = scenario)
                    .onSuccess {
                        paymentMethodsResp = it
                        hideLoading(this@BaseManagePaymentMethodActivity)
                        refreshContent()
                        dataBinding.crvRetry.showError(null)
                    }
                    .onError { error, _, message ->
                        hideLoading(this@BaseManagePaymentMethodActivity)
                        // Only a SocketException goes to the retry view. Other failures only show
                        // their message, if one is present, as a toast.
                        if (error is SocketException) {
                            dataBinding.crvRetry.showError(error)
                        } else {
                            message?.let { showToast(it, ToastType.FAIL) }
                        }
                    }
                    .onRunning { showLoading(this@BaseManagePaymentMethodActivity) }
                    .collect()
            }
        } else {
            refreshContent()
        }
    }

    private fun refreshContent() {
        // The retry view and the content are shown exclusively, keyed on whether the list is
        // present.
        dataBinding.crvRetry.showOrHide(paymentMethodsResp == null)
        dataBinding.rtlContainer.showOrHide(paymentMethodsResp != null)
        if (paymentMethodsResp != null) {
            // These run on every refresh, so each of them sets its listeners again, replacing the
            // old ones.
            initExtraViews()
            initPrimarySwitch()
            initDeleteButton()
            updatePromotion()
        }
    }

    protected open fun initExtraViews() {}

    private fun updatePromotion() {
        // run is called on a nullable receiver, so this may be null. A null config or empty text
        // hides the promotion block.
        currentAsset?.promoConfig.run {
            dataBinding.layoutPromotion.root.visibleOrGone(!this?.textLine.isNullOrEmpty())
            dataBinding.layoutPromotion.tvTagInfo.text = this?.textLine
        }
    }

    private fun initPrimarySwitch() {
        // Taps on the switch itself are ignored, and the whole row handles them. The switch only
        // shows the result of updatePrimarySwitch.
        dataBinding.oldVersionLayout.switchState.isClickable = false
        updatePrimarySwitch()
        // An account with a capital account cannot change its primary. The switch gets the
        // disabled drawables, and the row click below returns early.
        if (hasCapitalAccount()) {
            dataBinding.oldVersionLayout.switchState.setTrackResource(PaymentR.drawable.shape_switcher_set_primary_track_on_unable)
            dataBinding.oldVersionLayout.switchState.setThumbResource(PaymentR.drawable.shape_switcher_set_primary_thumb_on_unable)
        }
        dataBinding.oldVersionLayout.setPrimaryLayout.setOnClickListener {
            if (hasCapitalAccount()) return@setOnClickListener
            logAction(
                ActionOuterClass.Action.SetAsPrimaryClick,
                extras = mapOf("paymentMethodId" to currentAsset?.aaclubPaymentInstrumentId)
            )
            // A non-default asset is made primary directly. If it is already the default, the
            // confirm dialog lists the other assets so that one of them can become primary.
            if (currentAsset?.isDefault != true)
            // set cur card as primary
                setPrimary(true, currentAsset)
            else showConfirmDialog(currentAsset?.aaclubPaymentInstrumentId)
        }
    }

    /**
     * Ignores a pick with the same id as the shown asset. Otherwise the picked asset becomes
     * primary with isCurrentCard set to false.
     */
    private fun setPrimaryIfChanged(asset: PaymentAsset) {
        if (currentAsset?.aaclubPaymentInstrumentId != asset.aaclubPaymentInstrumentId)
            setPrimary(false, asset)
    }

    private fun updatePrimarySwitch() {
        dataBinding.oldVersionLayout.switchState.isChecked = currentAsset?.isDefault == true
    }

    private fun initDeleteButton() {
        // Both are hidden on each refresh, after initExtraViews has already run in refreshContent.
        dataBinding.divider.setVisible(false)
        dataBinding.deleteBtn.setVisible(false)
        dataBinding.deleteBtn.clickWithDebounce {
            logAction(
                if (currentAsset?.paymentMethodType == "EDDA")
                    ActionOuterClass.Action.UnlinkClick
                else ActionOuterClass.Action.DeletePaymentMethodClick,
                extras = mapOf("paymentMethodId" to currentAsset?.aaclubPaymentInstrumentId)
            )
            // Deleting the default asset, when there is no capital account and needsNewPrimary
            // returns true, first asks for a replacement. The delete popup waits in pendingAction
            // until that primary change succeeds.
            if (currentAsset?.isDefault == true) {
                if (!hasCapitalAccount() && needsNewPrimary(
                        paymentMethodsResp,
                        currentAsset
                    )
                ) {
                    showConfirmDialog(currentAsset?.aaclubPaymentInstrumentId)
                    // Must come after showConfirmDialog, which clears pendingAction. In the other
                    // order the delete step would be lost.
                    pendingAction = { showDeletePopup() }
                } else {
                    showDeletePopup()
                }
            } else {
                showDeletePopup()
            }
        }
    }

    private fun showDeletePopup() {
        // Only USER_CARD and EDDA have their own wording; any other type gets empty strings for
        // the title and the action button.
        val title = when (currentAsset?.paymentMethodType) {
            "USER_CARD" -> getResString(PaymentR.string.title_del_card)
            "EDDA" -> getResString(PaymentR.string.unlink_account_hint)
            else -> ""
        }

        val bt1 = when (currentAsset?.paymentMethodType) {
            "USER_CARD" -> getResString(PaymentR.string.delete)
            "EDDA" -> getResString(PaymentR.string.linked_account_unlink)
            else -> ""
        }

        val bt2 = getResString(PaymentR.string.keep)
        // The "keep" text is passed before the delete or unlink text. Of the two callbacks, the
        // first runs the deletion and the second closes the screen.
        PaymentRouteServiceProvider.getService().showConfirmPopup(
            this,
            title,
            bt2,
            bt1,
            { deletePaymentMethod() },
            { finish() }
        )
    }

    private fun deletePaymentMethod() {
        // Does nothing when no asset is shown. A missing id is sent as an empty string.
        currentAsset?.apply {
            lifecycleScope.launch {
                getViewModel().deletePaymentMethod(
                    aaclubPaymentInstrumentId.orEmpty(),
                    paymentMethodType
                )
                    .asFlowResource()
                    .onSuccessWithMessage { response, code, message ->
                        hideLoading(this@BaseManagePaymentMethodActivity)
                        onDeleteResult(response, code, message)
                        // DeleteResult is logged only for USER_CARD, on both success and failure.
                        if (currentAsset?.paymentMethodType == "USER_CARD")
                            logAction(
                                ActionOuterClass.Action.DeleteResult,
                                eventData = EventData(EventOuterClass.StatusMessage.Status.Success)
                            )

                    }
                    .onError { _, code, message ->
                        hideLoading(this@BaseManagePaymentMethodActivity)
                        message?.let { showToast(it, ToastType.FAIL) }
                        if (currentAsset?.paymentMethodType == "USER_CARD")
                            logAction(
                                ActionOuterClass.Action.DeleteResult,
                                eventData = EventData(EventOuterClass.StatusMessage.Status.Failure, message, code)
                            )
                    }
                    .onRunning { showLoading(this@BaseManagePaymentMethodActivity) }
                    .collect()
            }
        }
    }

    private fun hasCapitalAccount(): Boolean {
        // True only when the flag equals 1; a missing list counts as false.
        return paymentMethodsResp?.capitalAccount == 1
    }

    @Suppress("SameParameterValue")
    private fun setPrimary(isCurrentCard: Boolean, asset: PaymentAsset?) {
        // Sends the id and type, using empty strings for nulls. On an error only a toast is shown,
        // so onPrimarySet is not reached and pendingAction does not run.
        lifecycleScope.launch {
            getViewModel().updatePrimary(
                asset?.aaclubPaymentInstrumentId.orEmpty(),
                asset?.paymentMethodType.orEmpty()
            )
                .asFlowResource()
                .onSuccess {
                    hideLoading(this@BaseManagePaymentMethodActivity)
                    onPrimarySet(isCurrentCard, asset)
                }
                .onError { _, _, message ->
                    hideLoading(this@BaseManagePaymentMethodActivity)
                    message?.let { showToast(it, ToastType.FAIL) }
                }
                .onRunning { showLoading(this@BaseManagePaymentMethodActivity) }
                .collect()
        }
    }

    /**
     * By default it shows a success toast with the last4 of the shown asset, only for USER_CARD,
     * and always closes the screen.
     */
    open fun onDeleteResult(
        response: QueryDeleteBankAccountResp?,
        code: String?,
        message: String?
    ) {
        if (response?.paymentMethodType == "USER_CARD")
            showToast(
                getResString(PaymentR.string.del_card, currentAsset?.last4),
                ToastType.SUC
            )
        finish()
    }

    private fun onPrimarySet(isCurrentCard: Boolean, newDefaultCard: PaymentAsset?) {
        // Works on a copy of the list; a missing list becomes empty.
        val assets = paymentMethodsResp?.paymentAssets?.toMutableList() ?: mutableListOf()
        // remove new primary card from list and add it to top index 0
        assets.indexOfFirst {
            it.aaclubPaymentInstrumentId == newDefaultCard?.aaclubPaymentInstrumentId
        }.let { index ->
            if (index >= 0 && index < assets.size) assets.removeAt(index)
        }
        newDefaultCard?.let {
            assets.add(0, it)
        }
        // rank card depends on position in list
        assets.forEachIndexed { index, paymentAsset ->
            paymentAsset.rank = index + 1
        }

        // sync the rank of the asset shown on this page
        assets.find {
            // Matched by id, not by object, because the shown asset came from its own intent
            // extra.
            it.aaclubPaymentInstrumentId == currentAsset?.aaclubPaymentInstrumentId
        }?.let { newCurCard ->
            currentAsset?.rank = newCurCard.rank
        }
        // Replaces the stored list, so a later confirm dialog starts from the new order.
        paymentMethodsResp?.paymentAssets = assets
        // Reads isDefault from currentAsset, which this method does not change.
        updatePrimarySwitch()

        // The toast text depends on the asset type, and other types show no toast. The log records
        // "on" or "off" from the new default's isDefault.
        when (newDefaultCard?.paymentMethodType) {
            "USER_CARD" -> getResString(PaymentR.string.set_card_primary, newDefaultCard.last4)
            "EDDA" -> getResString(PaymentR.string.set_bank_account_primary, newDefaultCard.last4)
            else -> null
        }.apply {
            logAction(
                ActionOuterClass.Action.SetPrimaryResult,
                extras = mapOf(
                    "switch" to if (newDefaultCard?.isDefault == true) "on" else "off",
                    "cardId" to newDefaultCard?.aaclubPaymentInstrumentId
                )
            )
            this?.let { showToast(it, ToastType.SUC) }
        }
        // Runs the deferred step, for example the delete popup, only after the server has accepted
        // the change.
        pendingAction?.invoke()
    }

    override fun onAssetChanged(paymentAsset: PaymentAsset, isChanged: Boolean) {
        setPrimaryIfChanged(paymentAsset)
    }

    private fun showConfirmDialog(excludeCardId: String?) {
        // Cleared first, so a dialog opened from the switch row carries no stale step from an
        // earlier delete attempt.
        pendingAction = null
        paymentMethodsResp?.let { resp ->
            val data = resp.paymentAssets
                ?.filter {
                    // Leaves out the excluded id, unusable assets and APPLE_PAY. For [A(excluded),
                    // B(unusable), C, D], the list shown is [C, D].
                    it.aaclubPaymentInstrumentId != excludeCardId &&
                            it.isUsable &&
                            it.paymentMethodType != "APPLE_PAY"
                }
            // Renumbers from 1. filter keeps the same objects, so these ranks also change the
            // assets held in paymentMethodsResp.
            data?.forEachIndexed { index, paymentMethod -> paymentMethod.rank = index + 1 }
            // The copy keeps the response settings and swaps in only the filtered asset list.
            val newResp = resp.copy(
                switchResult = resp.switchResult,
                paymentAssets = data,
                paymentConfig = resp.paymentConfig
            )
            PaymentRouteServiceProvider.getService().showPaymentMethodDialog(
                supportFragmentManager,
                PaymentMethodDialogBuilder(PaymentMethodDialogType.Confirm)
                    .withPageInfo(buildPageInfo())
                    .withPaymentMethods(newResp)
            )
        }
    }

    /**
     * Public access to the view model created by the viewModels delegate, which subclasses can
     * also use.
     */
    fun getViewModel(): ManagePaymentMethodViewModel {
        return viewModelDelegate
    }
}
