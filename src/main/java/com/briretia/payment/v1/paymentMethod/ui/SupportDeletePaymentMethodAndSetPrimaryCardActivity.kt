/*
 * An abstract base activity that deletes payment assets and sets a primary one through
 * ManagePaymentMethodViewModel. Subclasses supply the current PaymentMethodsResp and say whether
 * other payment methods exist. Deleting the default asset when no other method exists opens a
 * Confirm dialog instead. An asset picked in that dialog comes back through onAssetSelected and is
 * set primary unless it matches the remembered default. Both network calls run in lifecycleScope
 * and react to the running, success and failure stages of a resource flow only while the activity
 * is at least RESUMED.
 */
package com.briretia.payment.v1.paymentMethod.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBindingActivity
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.EventData
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onFailed
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hideLoading
import com.briretia.core.utils.showLoading
import com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel
import com.briretia.paylater.moudle.paymentService.PaymentRouteServiceProvider
import com.briretia.paylater.utils.paymentMethod.PaymentMethodCallbacks
import com.briretia.paylater.utils.paymentMethod.PaymentMethodDialogFragmentListBuilder
import com.briretia.paylater.utils.paymentMethod.PaymentMethodDialogType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass

abstract class SupportDeletePaymentMethodAndSetPrimaryCardActivity<B : ViewDataBinding> :
    BaseBindingActivity<B>(), PaymentMethodCallbacks.PaymentMethodCallback {

    /**
     * Built lazily, so the ViewModel is only obtained on the first delete or set-primary call and
     * is scoped to this activity.
     */
    private val paymentMethodViewModel: ManagePaymentMethodViewModel by lazy {
        ViewModelProvider(this).get(ManagePaymentMethodViewModel::class.java)
    }

    /**
     * Assigned only in showPrimaryConfirmDialog. Until then it is null, so setPrimaryIfChanged
     * compares against a null id.
     */
    private var defaultPaymentAsset: PaymentAsset? = null

    override fun onCanceled() {
        onCancelAction()
    }

    /**
     * The selected flag is ignored; every selection goes through the same skip and changed-id
     * checks.
     */
    override fun onAssetSelected(paymentAsset: PaymentAsset, selected: Boolean) {
        this.setPrimaryIfChanged(paymentAsset) //设置支付方法为主要支付方式
    }

    /**
     * 删除支付方式，默认支付方式在不能直接删除时先显示确认对话框
     */
    protected fun onDeleteClicked(paymentAsset: PaymentAsset) {
        // A non-default asset, or a default one when others exist, goes straight to deleteAction
        // via invokeAction, which subclasses may override to intercept it.
        if (paymentAsset.isDefault) {
            if (hasOtherPaymentMethods()) {
                //删除支付方式
                invokeAction(paymentAsset, deleteAction)
            } else {
                // 显示确认对话框
                showPrimaryConfirmDialog()
            }
        } else {
            //删除支付方式
            invokeAction(paymentAsset, deleteAction)
        }
    }

    /**
     * 判断是否存在其他付款方式
     */
    abstract fun hasOtherPaymentMethods(): Boolean

    /**
     * 记住当前默认支付方式，并显示确认对话框
     */
    private fun showPrimaryConfirmDialog() {
        val respData = getPaymentMethodsResp()
        // Takes the first asset flagged default. If none is flagged, the previously remembered
        // default is kept.
        respData?.convertPaymentAssets?.find {
            it.isDefault
        }?.let {
            defaultPaymentAsset = it
        }

        // When the subclass returns null, no dialog is shown and nothing else happens.
        respData?.run {
            PaymentRouteServiceProvider.getPaymentRouteService().showPaymentMethodDialog(
                supportFragmentManager,
                PaymentMethodDialogFragmentListBuilder(PaymentMethodDialogType.Confirm)
                    .setPageInfo(buildPageInfo())
                    .setPaymentMethodsResp(this)
            )
        }
    }

    /**
     * return true to skip the setPrimary action.
     */
    open fun shouldSkipSetPrimary(paymentAsset: PaymentAsset): Boolean {
        return false
    }

    /**
     * invoke the action on delete icon clicked.
     */
    open fun invokeAction(paymentAsset: PaymentAsset, invokeMethod: (PaymentAsset) -> Unit) {
        // By default this just runs the passed lambda; an override decides whether and when
        // deleteAction runs.
        invokeMethod(paymentAsset)
    }

    /**
     * called when the payment method dialog is canceled.
     */
    open fun onCancelAction() {
    }

    /**
     * when delete payment asset success, callback this method.
     */
    open fun onAssetDeleted(paymentAsset: PaymentAsset) {
    }

    /**
     * when set primary success, callback this method.
     */
    open fun onAssetPrimarySet(paymentAsset: PaymentAsset) {
    }

    abstract fun getPaymentMethodsResp(): PaymentMethodsResp?

    /**
     * 显示删除Toast
     */
    private fun showDeleteToast(asset: PaymentAsset) {
        var isDeleted = false
        // Only "USER_CARD" and "EDDA" get a toast. For any other type the deletion still
        // succeeded, but onAssetDeleted is not called.
        if (asset.paymentMethodType == "USER_CARD") {
            ToastUtils.showToast(ViewUtils.getString(R.string.del_card, asset.last4), ToastType.SUC)
            isDeleted = true
        } else if (asset.paymentMethodType == "EDDA") {
            ToastUtils.showToast(ViewUtils.getString(R.string.del_bank_account, asset.last4), ToastType.SUC)
            isDeleted = true
        }
        if (isDeleted) {
            onAssetDeleted(asset)
        }
    }

    private fun setPrimaryIfChanged(asset: PaymentAsset) {
        if (!shouldSkipSetPrimary(asset)) {
            // With a remembered default id "A", picking A does nothing, while picking B calls
            // setPrimary. With no remembered default, any asset with a non-null id is set.
            if (asset.aaclubPaymentInstrumentId != defaultPaymentAsset?.aaclubPaymentInstrumentId) {
                setPrimary(asset)
            }
        }
    }

    /**
     * Mirrors showDeleteToast: only the two known types trigger the toast and the
     * onAssetPrimarySet hook.
     */
    private fun showSetPrimaryToast(asset: PaymentAsset) {
        var isSet = false
        if (asset.paymentMethodType == "USER_CARD") {
            ToastUtils.showToast(ViewUtils.getString(R.string.set_card_primary, asset.last4), ToastType.SUC)
            isSet = true
        } else if (asset.paymentMethodType == "EDDA") {
            ToastUtils.showToast(ViewUtils.getString(R.string.set_bank_account_primary, asset.last4), ToastType.SUC)
            isSet = true
        }
        if (isSet) {
            onAssetPrimarySet(asset)
        }
    }

    /**
     * delete [paymentAsset]
     */
    private val deleteAction: ((PaymentAsset) -> Unit) = { paymentAsset: PaymentAsset ->
        lifecycleScope.launch {
            // A null instrument id is sent as an empty string. The trailing collect() is what
            // starts the flow; without it no request or callback would run.
            paymentMethodViewModel
                .deletePaymentMethod(
                    paymentAsset.aaclubPaymentInstrumentId ?: "",
                    paymentAsset.paymentMethodType
                )
                .asFlowResource()
                .onSuccess {
                    // If the result arrives while the activity is paused, loading is not hidden,
                    // and the toast, analytics and onAssetDeleted hook are all skipped.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        hideLoading()
                        showDeleteToast(paymentAsset)
                        AnalyticsTracker.logAction(
                            ActionOuterClass.Action.DeleteResult,
                            event = EventData(EventOuterClass.StatusMessage.Status.Success)
                        )
                    }
                }
                .onFailed { _, code, message ->
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        hideLoading()
                        // A null message shows no toast, but the failure is still logged with the
                        // null message and the code.
                        message?.apply {
                            ToastUtils.showToast(this, ToastType.FAIL)
                        }
                        AnalyticsTracker.logAction(
                            ActionOuterClass.Action.DeleteResult,
                            event = EventData(EventOuterClass.StatusMessage.Status.Failure, message, code)
                        )
                    }
                }
                .onRunning {
                    // The loading indicator is shown only when the activity is resumed as the
                    // request starts.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        showLoading()
                    }
                }
                .collect()
        }
    }

    /**
     * Follows the same flow pattern as deleteAction but logs no analytics event. On success it
     * triggers showSetPrimaryToast, which may call onAssetPrimarySet.
     */
    private fun setPrimary(asset: PaymentAsset) {
        lifecycleScope.launch {
            paymentMethodViewModel
                .setPrimaryPaymentMethod(asset.aaclubPaymentInstrumentId ?: "", asset.paymentMethodType)
                .asFlowResource()
                .onSuccess {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        hideLoading()
                        showSetPrimaryToast(asset)
                    }
                }
                .onFailed { _, _, message ->
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        // On failure the error code is dropped, and only the message is toasted
                        // when present.
                        hideLoading()
                        message?.apply {
                            ToastUtils.showToast(this, ToastType.FAIL)
                        }
                    }
                }
                .onRunning {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        showLoading()
                    }
                }
                .collect()
        }
    }
}
