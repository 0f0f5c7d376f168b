/*
 * Runs two payment-method actions from a base activity: deleting an asset and making a selected
 * asset the primary one, both through ManagePaymentMethodViewModel requests collected as resource
 * flows. Deletion starts at onDeleteClick and goes through performAction and launchDelete. Primary
 * selection starts when the confirm dialog, opened by showPrimaryConfirmDialog, reports a choice
 * back through the Listener callbacks. Both flows show a message popup while running, dismiss it
 * on success or error, and only touch the UI while the activity is RESUMED. Subclasses supply the
 * payment data and the confirm rule, and receive the abstract callbacks once an action succeeds.
 */
package com.briretia.payment.paymentMethod.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.briretia.paylater.utils.paymentMethod.PaymentMethodDialogType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.paymentdialog.PaymentMethodDialogBuilder
import app.paymentdialog.PaymentMethodDialogFragment
import proto.ActionOuterClass
import proto.EventOuterClass

abstract class SupportDeletePaymentMethodAndSetPrimaryCardActivity :
    BaseDataBindingActivity(),
    PaymentMethodDialogFragment.Listener {

    /**
     * Created lazily and scoped to this activity, so the first delete or primary request builds it
     * and later requests reuse the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ManagePaymentMethodViewModel::class.java)
    }

    /**
     * Holds the default asset found the last time the confirm dialog was opened, and
     * onPrimaryClick compares against it. Nothing clears it, and a response with no default asset
     * leaves the earlier value in place.
     */
    private var defaultAsset: PaymentAsset? = null

    /**
     * Kept as a lambda so that performAction, which subclasses may override, can decide whether
     * and when the real delete runs.
     */
    private val deleteAction: (paymentAsset: PaymentAsset) -> Unit = { paymentAsset ->
        launchDelete(paymentAsset)
    }

    abstract fun isDefaultConfirmRequired(): Boolean

    abstract fun onAssetDeleted(asset: PaymentAsset)

    abstract fun onAssetPrimarySet(asset: PaymentAsset)

    abstract fun onCancelAction()

    abstract fun getPaymentMethodsResp(): PaymentMethodsResp?

    // A default asset is deleted directly only if the subclass allows it; otherwise the confirm dialog is shown.
    protected fun onDeleteClick(asset: PaymentAsset?) {
        // A null asset is ignored, so no request, dialog or callback follows.
        if (asset != null) {
            if (asset.isDefault()) {
                if (isDefaultConfirmRequired()) {
                    performAction(asset, deleteAction)
                } else {
                    showPrimaryConfirmDialog()
                }
            } else {
                performAction(asset, deleteAction)
            }
        }
    }

    private fun showPrimaryConfirmDialog() {
        val paymentMethodsResp = getPaymentMethodsResp()
        paymentMethodsResp?.getConvertPaymentAssets()?.firstOrNull { it.isDefault() }?.let { defaultAsset = it }
        // The dialog opens only when the subclass returns a response, and defaultAsset is set
        // above before that happens.
        paymentMethodsResp?.let { resp ->
            PaymentServiceRouter.getPaymentBindingService().GotoPyamentMethodDialog(
                supportFragmentManager,
                PaymentMethodDialogBuilder(PaymentMethodDialogType.Confirm)
                    .setLocation(eventPageImpl())
                    .setPaymentMethods(resp)
            )
        }
    }

    /**
     * By default the action runs at once. An override can wrap it, for example behind another
     * check, but launchDelete runs only if invokeMethod is called.
     */
    open fun performAction(
        paymentAsset: PaymentAsset,
        invokeMethod: (paymentAsset: PaymentAsset) -> Unit
    ) {
        invokeMethod(paymentAsset)
    }

    override fun onCanceled() {
        onCancelAction()
    }

    /**
     * selected is ignored, so every selection in the dialog goes through the primary flow.
     */
    override fun onAssetSelected(paymentAsset: PaymentAsset, selected: Boolean) =
        onPrimaryClick(paymentAsset)

    /**
     * Hook that lets a subclass block setting a given asset as primary. The base version never
     * blocks.
     */
    open fun isPrimaryExempt(paymentAsset: PaymentAsset): Boolean {
        return false
    }

    private fun onPrimaryClick(asset: PaymentAsset) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.ChoosePrimaryPaymentMethodClick,
            params = mapOf("paymentMethodId" to asset.aaclubPaymentInstrumentId)
        )
        // With a default id of "A", picking "A" does nothing and picking "B" calls setPrimary.
        // While defaultAsset is null the comparison is against null, so an asset whose id is also
        // null is skipped.
        if (!isPrimaryExempt(asset) && asset.aaclubPaymentInstrumentId != defaultAsset?.aaclubPaymentInstrumentId) {
            setPrimary(asset)
        }
    }

    private fun setPrimary(asset: PaymentAsset) {
        // The coroutine is tied to the activity lifecycle and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.fetchPaymentMethodDetail(
                asset.aaclubPaymentInstrumentId.orEmpty(), asset.paymentMethodType
            ).asFlowResource()
                .onSuccess {
                    // Each state callback checks for RESUMED. If a result arrives while the
                    // activity is paused, the popup is not dismissed and onSetPrimaryAsset is not
                    // called for that result.
                    if (this@SupportDeletePaymentMethodAndSetPrimaryCardActivity.lifecycle.currentState.isAtLeast(
                            Lifecycle.State.RESUMED
                        )
                    ) {
                        unregisterPopup(this@SupportDeletePaymentMethodAndSetPrimaryCardActivity)
                        onSetPrimaryAsset(asset)
                    }
                }
                .onError { _, _, error ->
                    if (this@SupportDeletePaymentMethodAndSetPrimaryCardActivity.lifecycle.currentState.isAtLeast(
                            Lifecycle.State.RESUMED
                        )
                    ) {
                        unregisterPopup(this@SupportDeletePaymentMethodAndSetPrimaryCardActivity)
                        error?.let {
                            // A null error message shows no toast, but the popup is still
                            // dismissed.
                            ToastUtils.showToast(it, ToastType.FAIL)
                        }
                    }
                }
                .onRunning {
                    if (this@SupportDeletePaymentMethodAndSetPrimaryCardActivity.lifecycle.currentState.isAtLeast(
                            Lifecycle.State.RESUMED
                        )
                    ) {
                        // Shown while the request runs. The success and error branches above are
                        // what dismiss it.
                        showMessagePopup(this@SupportDeletePaymentMethodAndSetPrimaryCardActivity)
                    }
                }.collect()
        }
    }

    private fun onSetPrimaryAsset(asset: PaymentAsset) {
        // Only USER_CARD and EDDA get a toast that includes the last four digits. Any other type
        // returns early, so onAssetPrimarySet is never called for it.
        when (asset.paymentMethodType) {
            "USER_CARD" -> {
                ToastUtils.showToast(
                    ViewUtils.getString(
                        R.string.set_card_primary,
                        asset.last4
                    ), ToastType.SUC
                )
            }
            "EDDA" -> {
                ToastUtils.showToast(
                    ViewUtils.getString(
                        R.string.set_bank_account_primary,
                        asset.last4
                    ), ToastType.SUC
                )
            }
            else -> return
        }

        // Reached only after one of the two toasts, so subclasses are notified only for those
        // asset types.
        onAssetPrimarySet(asset)
    }

    private fun launchDelete(paymentAsset: PaymentAsset) {
        lifecycleScope.launch {
            // Follows the same pending, success and error pattern as setPrimary, and adds a
            // DeleteResult analytics event on both outcomes.
            viewModel.fetchSavedPaymentMethods(paymentAsset.aaclubPaymentInstrumentId.orEmpty(), paymentAsset.paymentMethodType)
                .asFlowResource()
                .onSuccess {
                    if (this@SupportDeletePaymentMethodAndSetPrimaryCardActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        unregisterPopup(this@SupportDeletePaymentMethodAndSetPrimaryCardActivity)
                        // The subclass is notified before the success event is tracked, and only
                        // while resumed. A result that arrives in the background is neither
                        // tracked nor passed on.
                        onDeleteAsset(paymentAsset)
                        EventHelper.trackEvent(ActionOuterClass.Action.DeleteResult, status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success))
                    }
                }
                .onError { _, s, error ->
                    if (this@SupportDeletePaymentMethodAndSetPrimaryCardActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        unregisterPopup(this@SupportDeletePaymentMethodAndSetPrimaryCardActivity)
                        error?.apply { ToastUtils.showToast(this, ToastType.FAIL) }
                        // The failure event carries the error text and the state code s from the
                        // error callback, even when error is null and no toast was shown.
                        EventHelper.trackEvent(
                            ActionOuterClass.Action.DeleteResult, status = ETStatusMessage(
                                EventOuterClass.StatusMessage.Status.Failure,
                                message = error,
                                stateCode = s
                            )
                        )
                    }
                }
                .onRunning {
                    if (this@SupportDeletePaymentMethodAndSetPrimaryCardActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        showMessagePopup(this@SupportDeletePaymentMethodAndSetPrimaryCardActivity)
                    }
                }.collect()
        }
    }

    private fun onDeleteAsset(asset: PaymentAsset) {
        // Same type filter as onSetPrimaryAsset: asset types other than USER_CARD and EDDA get no
        // toast and no onAssetDeleted call, even though the request succeeded.
        when (asset.paymentMethodType) {
            "USER_CARD" -> {
                ToastUtils.showToast(
                    ViewUtils.getString(
                        R.string.del_card,
                        asset.last4
                    ), ToastType.SUC
                )
            }
            "EDDA" -> {
                ToastUtils.showToast(
                    ViewUtils.getString(
                        R.string.del_bank_account,
                        asset.last4
                    ), ToastType.SUC
                )
            }
            else -> return
        }

        onAssetDeleted(asset)
    }
}
