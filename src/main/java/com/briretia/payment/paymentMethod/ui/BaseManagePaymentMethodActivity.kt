/*
 * Provides an abstract screen for managing one saved payment method: it reads the method, a
 * single-card flag and the full method list from the launching intent, then wires a primary switch
 * and a delete button around content that subclasses draw in setupContent. Each click logs an
 * analytics event and then either opens a dialog or launches a view model request in
 * lifecycleScope. Every request shows a message popup while running and removes it on success or
 * error; success shows a result toast and finishes the activity. Picking a method in the payment
 * method dialog comes back through onAssetSelected and reuses the primary-setting request.
 */
package com.briretia.payment.paymentMethod.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.briretia.paylater.utils.paymentMethod.PaymentMethodDialogType
import com.briretia.payment.R
import app.payment.binding.CardPrimaryItemBinding
import app.paymentdialog.PaymentMethodDialogBuilder
import app.paymentdialog.PaymentMethodDialogFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass

abstract class BaseManagePaymentMethodActivity : BaseDataBindingActivity(), PaymentMethodDialogFragment.Listener {

    /**
     * Assigned only in bindViewBinding from an intent extra; when the extra is missing or not a
     * PaymentAsset it stays null, so the switch stays unchecked and deletePaymentMethod launches
     * nothing.
     */
    protected var paymentMethodAsset: PaymentAsset? = null
        private set
    /**
     * Null until bindViewBinding runs; getBooleanExtra defaults to false, so it is false unless
     * the caller passed true. While null, the switch mask ignores clicks and the delete button
     * takes the default-card dialog path.
     */
    private var hasSingleCard: Boolean? = null
    /**
     * Handed to the dialog builder through setPaymentMethods in showDefaultCardDialog; null when
     * the extra is missing or of another type.
     */
    private var paymentMethodList: PaymentMethodsResp? = null

    private val viewModel: ManagePaymentMethodViewModel by viewModels()

    protected abstract fun setupContent()
    override fun getLayoutId(): Int = R.layout.activity_base_manage_method_payment

    override fun initData() {
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        // The cast throws ClassCastException if the base class supplies any other binding type.
        bindViewBinding(binding as CardPrimaryItemBinding)
    }

    open fun bindViewBinding(binding: CardPrimaryItemBinding) {
        binding.toolbar.setBackClickListener {
            finish()
        }
        // Extras are read before setupContent so a subclass can already use paymentMethodAsset
        // there, and before setupPrimarySwitch, which styles the switch from hasSingleCard.
        hasSingleCard = intent.getBooleanExtra("hasSingleCard", false)
        paymentMethodAsset = intent.getSerializableExtra("PaymentMethodAsset") as? PaymentAsset
        paymentMethodList =
            intent.getSerializableExtra("PAYMENT_METHOD_LIST") as? PaymentMethodsResp
        setupContent()
        setupPrimarySwitch()
        setupDeleteButton()
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Runs before the layout is inflated; dark status bar icons are requested over a
        // transparent status bar.
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    private fun setupPrimarySwitch() {
        (dataBinding as CardPrimaryItemBinding).let { binding ->
            binding.includedCard.sSetPrimary.isClickable = false
            updateSwitchState()
            // With a single card the switch gets the disabled-looking drawables, and the mask
            // below ignores clicks.
            if (hasSingleCard == true) {
                binding.includedCard.sSetPrimary.setTrackResource(R.drawable.shape_switcher_set_primary_track_on_unable)
                binding.includedCard.sSetPrimary.setThumbResource(R.drawable.shape_switcher_set_primary_thumb_on_unable)
            }
            binding.includedCard.rlSwitcherMask.setOnClickListener {
                if (hasSingleCard == false) {
                    EventHelper.trackEvent(
                        ActionOuterClass.Action.SetAsPrimaryClick, null, null, null,
                        mapOf("paymentMethodId" to paymentMethodAsset?.aaclubPaymentInstrumentId)
                    )
                    // Example: tapping the switch on the current default opens the confirm dialog
                    // to pick another method; tapping it on a non-default method requests primary
                    // for this asset with isCurrentCard set to true.
                    if (paymentMethodAsset?.isDefault() == true) {
                        showDefaultCardDialog()
                    } else {
                        setPrimary(true, paymentMethodAsset)
                    }
                }
            }
        }
    }

    private fun updateSwitchState() {
        (dataBinding as CardPrimaryItemBinding).let {
            // isDefault() on a null asset yields null, which is not true, so the switch is
            // unchecked.
            it.includedCard.sSetPrimary.isChecked = paymentMethodAsset?.isDefault() == true
        }
    }

    private fun setupDeleteButton() {
        (dataBinding as CardPrimaryItemBinding).let {
            // The divider and the button both start hidden; the listener below is attached even
            // while the button is invisible.
            it.divider.setVisible(false)
            it.primaryButton.let { btn ->
                btn.setVisible(false)
                // Throttling drops repeated taps that arrive close together.
                ViewUtils.setThrottledClickListenerDefault(
                    view = btn
                ) {
                    EventHelper.trackEvent(
                        ActionOuterClass.Action.DeletePaymentMethodClick, null, null, null,
                        mapOf("paymentMethodId" to paymentMethodAsset?.aaclubPaymentInstrumentId)
                    )
                    // Cases: default with hasSingleCard true opens the delete confirmation;
                    // default with hasSingleCard false or null opens the default-card dialog; a
                    // non-default or null asset opens the delete confirmation.
                    when (paymentMethodAsset?.isDefault()) {
                        true -> {
                            if (hasSingleCard == true) {
                                showDeleteConfirmDialog()
                            } else {
                                showDefaultCardDialog()
                            }
                        }

                        else -> {
                            showDeleteConfirmDialog()
                        }
                    }
                }
            }
        }
    }

    private fun showDeleteConfirmDialog() {
        var dialogTitle = ""
        var leftButtonName = ""
        var rightButtonText = ""
        // Types other than USER_CARD and EDDA keep the initial title and right button text.
        when (paymentMethodAsset?.paymentMethodType) {
            "USER_CARD" -> {
                dialogTitle = ViewUtils.getString2(R.string.title_del_card)
                rightButtonText = ViewUtils.getString2(R.string.delete)
            }

            "EDDA" -> {
                dialogTitle = ViewUtils.getString2(R.string.unlink_account_hint)
                rightButtonText = ViewUtils.getString2(R.string.linked_account_unlink)
            }
        }
        leftButtonName = ViewUtils.getString2(R.string.keep)
        // The left button, labelled with the keep string, runs deletePaymentMethod; the right
        // button only finishes the activity.
        PaymentServiceRouter.getPaymentBindingService().showConfirmPopup(
            activity = this,
            dialogTitle = dialogTitle,
            leftButtonText = leftButtonName,
            rightButtonText = rightButtonText,
            leftAction = { deletePaymentMethod() },
            rightAction = { finish() }
        )
    }

    /**
     * The flow does nothing until collect() at the end of the chain subscribes to it; onRunning,
     * onSuccess and onError fire as the resource changes state.
     */
    private fun deletePaymentMethod() {
        paymentMethodAsset?.let {
            lifecycleScope.launch {
                viewModel.fetchSavedPaymentMethods(
                    it.aaclubPaymentInstrumentId ?: "",
                    it.paymentMethodType
                ).asFlowResource()
                    .onSuccess {
                        // The popup shown in onRunning is removed before the toast so it does not
                        // stay over a finishing activity.
                        unregisterPopup(this@BaseManagePaymentMethodActivity)
                        showDeleteResultAndFinish()
                        EventHelper.trackEvent(
                            ActionOuterClass.Action.DeleteResult,
                            status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success)
                        )
                    }.onError { _, code, message ->
                        unregisterPopup(this@BaseManagePaymentMethodActivity)
                        // A null error message produces no toast, but the failure event is still
                        // logged with the code.
                        message?.let {
                            ToastUtils.showToast(it, ToastType.FAIL)
                        }
                        EventHelper.trackEvent(
                            ActionOuterClass.Action.DeleteResult,
                            status = ETStatusMessage(
                                EventOuterClass.StatusMessage.Status.Failure,
                                message, code
                            )
                        )
                    }.onRunning {
                        // Shown while the request is in progress and removed by both the success
                        // and the error callbacks.
                        showMessagePopup(this@BaseManagePaymentMethodActivity)
                    }.collect()
            }
        }
    }

    private fun showDeleteResultAndFinish() {
        // Other method types get no toast but the activity still finishes.
        when (paymentMethodAsset?.paymentMethodType) {
            "USER_CARD" -> {
                ToastUtils.showToast(
                    ViewUtils.getString2(R.string.del_card, paymentMethodAsset?.last4),
                    ToastType.SUC
                )
            }

            "EDDA" -> {
                ToastUtils.showToast(
                    ViewUtils.getString2(
                        R.string.del_bank_account,
                        paymentMethodAsset?.last4
                    ), ToastType.SUC
                )
            }
        }
        finish()
    }

    private fun showDefaultCardDialog() {
        // Opens the payment method dialog in Confirm mode; the user's choice comes back to this
        // activity through onAssetSelected.
        PaymentServiceRouter.getPaymentBindingService()
            .GotoPyamentMethodDialog(
                supportFragmentManager,
                PaymentMethodDialogBuilder(PaymentMethodDialogType.Confirm)
                    .setLocation(eventPageImpl())
                    .setPaymentMethods(paymentMethodList)
            )
    }

    /**
     * The selected flag is ignored; every callback is treated as a primary choice.
     */
    override fun onAssetSelected(paymentAsset: PaymentAsset, selected: Boolean) {
        onPrimaryChosen(paymentAsset)
    }

    private fun onPrimaryChosen(paymentAsset: PaymentAsset) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.ChoosePrimaryPaymentMethodClick, null, null, null,
            mapOf("paymentMethodId" to paymentAsset.aaclubPaymentInstrumentId)
        )
        // Picking the method already shown sends no request; two null ids also compare equal and
        // are skipped.
        if (paymentMethodAsset?.aaclubPaymentInstrumentId != paymentAsset.aaclubPaymentInstrumentId) {
            setPrimary(false, paymentAsset)
        }
    }

    private fun setPrimary(
        isCurrentCard: Boolean,
        paymentAsset: PaymentAsset?
    ) {
        lifecycleScope.launch {
            // Null asset or null fields fall back to empty strings, so the request is still sent.
            val paymentMethodId = paymentAsset?.aaclubPaymentInstrumentId ?: ""
            val paymentMethodType = paymentAsset?.paymentMethodType ?: ""
            viewModel.fetchPaymentMethodDetail(
                paymentMethodId,
                paymentMethodType
            ).asFlowResource()
                .onSuccess {
                    unregisterPopup(this@BaseManagePaymentMethodActivity)
                    // Only the success path passes isCurrentCard on; the error path shows the
                    // message and keeps the activity open.
                    showSetPrimaryResult(isCurrentCard, paymentAsset)
                }.onError { _, _, message ->
                    unregisterPopup(this@BaseManagePaymentMethodActivity)
                    message?.let {
                        ToastUtils.showToast(it, ToastType.FAIL)
                    }
                }.onRunning {
                    showMessagePopup(this@BaseManagePaymentMethodActivity)
                }.collect()
        }
    }

    private fun showSetPrimaryResult(
        isCurrentCard: Boolean,
        paymentAsset: PaymentAsset?
    ) {
        // Re-reads the default flag of paymentMethodAsset, the asset from the intent, not of
        // paymentAsset.
        updateSwitchState()
        when (paymentAsset?.paymentMethodType) {
            "USER_CARD" -> {
                ToastUtils.showToast(
                    ViewUtils.getString2(R.string.set_card_primary, paymentAsset.last4),
                    ToastType.SUC
                )
            }

            "EDDA" -> {
                ToastUtils.showToast(
                    ViewUtils.getString2(R.string.set_bank_account_primary, paymentAsset.last4),
                    ToastType.SUC
                )
            }
        }
        // The switch value comes from the chosen paymentAsset as it is at this moment, not from
        // the request result.
        EventHelper.trackEvent(
            ActionOuterClass.Action.SetPrimaryResult, null, null, null,
            mapOf("switch" to if (paymentAsset?.isDefault() == true) "on" else "off", "cardId" to paymentAsset?.aaclubPaymentInstrumentId)
        )
        // Finishes after any method type, including those that got no toast.
        finish()
    }
}
