/*
 * Screen where the user picks a bank, enters an account number, submits a binding request and then
 * queries the outcome. initViews inflates the form into the parent's container and makes the
 * bank-name field open a selector dialog, whose choice comes back through onBankSelected.
 * onAddCardSubmitted validates the account field, collects the view model's submit flow, keeps the
 * returned bindAccountId in pendingAccountId and opens a transfer page built from the response.
 * fetchBindAccountResult runs on a result with REQUEST_CODE_EXTERNAL, or in onResume while
 * isNeedFetchResult is set, and hands that id to unbindBankAccount. The bank name, account number
 * and pending id survive recreation through the saved-state bundle.
 */
package com.briretia.payment.bind.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.payment.binding.BankAccountBinding
import app.payment.binding.PaymentMethodBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.network.Bank
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.payment.R
import com.briretia.payment.bind.ui.viewModel.BindBankAccountViewModel
import com.briretia.paylater.utils.CommonUiUtils
import java.net.URLEncoder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page

@Route(path = "/payment/bank_account")
class BindBankAccountActivity : HiltBindBankAccountActivity(), OnBankSelectedListener {
    private val viewModel by viewModels<BindBankAccountViewModel>()
    private lateinit var layoutDataBinding: BankAccountBinding

    override fun getButtonText(): String =
        ViewUtils.getString2(R.string.payment_method_save_continue)

    override fun getDefaultTitle(): String =
        ViewUtils.getString2(R.string.payment_method_add_bank_account)

    override fun initViews() {
        // attachToRoot is false because the view is added by hand below at index 0, which puts the
        // form above the container's existing children; attaching here as well would add it twice.
        layoutDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_bind_bank_account_form,
            (dataBinding as PaymentMethodBinding).formContainer,
            false
        )
        layoutDataBinding.setViewModel(viewModel)
        (dataBinding as PaymentMethodBinding).formContainer.addView(layoutDataBinding.root, 0)
        // Without a lifecycle owner, LiveData expressions in the layout would not observe the view
        // model and the bound fields would not update.
        layoutDataBinding.lifecycleOwner = this

        // Input longer than MAX_ACCOUNT_LENGTH (10) is cut off, so a pasted 12-digit value keeps
        // only its first 10 characters.
        layoutDataBinding.accountField.addInputFilter(InputFilter.LengthFilter(MAX_ACCOUNT_LENGTH))

        layoutDataBinding.bankNameField.let {
            it.setTip(ViewUtils.getString2(R.string.add_bank_account_tip))
            // A tap on the field opens the bank selector, and the chosen bank's name is written
            // back in onBankSelected.
            it.setEditTextClickListener(::openBankSelector)
        }

        CommonUiUtils.bindFieldAnalytics(layoutDataBinding.accountField, "identityNumber")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restoring the pending id lets a result query started after recreation still refer to the
        // account created before it; a missing key yields null.
        viewModel.pendingAccountId = savedInstanceState.getString(KEY_BIND_ACCOUNT_ID)
        layoutDataBinding.bankNameField.setText(savedInstanceState.getString(KEY_BANK_NAME))
        layoutDataBinding.accountField.setText(savedInstanceState.getString(KEY_ACCOUNT_NUMBER))
    }

    /**
     * Each key written here must match the one read in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val selectedBank = viewModel.selectedBank
        outState.putString(KEY_BANK_NAME, selectedBank?.bankName)
        outState.putString(KEY_ACCOUNT_NUMBER, viewModel.accountNumber)
        outState.putString(KEY_BIND_ACCOUNT_ID, viewModel.pendingAccountId)
        super.onSaveInstanceState(outState)
    }

    override fun onBankSelected(bank: Bank) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.SelectorClick,
            params = mapOf("field" to "bank", "value" to bank.bankName)
        )

        layoutDataBinding.bankNameField.setText(bank.bankName)
        CommonUiUtils.loadBankLogo(layoutDataBinding.bankLogo, bank.bankLogoUrl)
        // The bank is stored before refreshSubmitState so the recomputed submit state sees the new
        // choice.
        viewModel.selectedBank = bank
        viewModel.refreshSubmitState()
    }

    override fun onAddCardSubmitted() {
        super.onAddCardSubmitted()
        // An invalid account number stops here, and no event or request is sent.
        if (!CommonUiUtils.isValidField(layoutDataBinding.accountField, viewModel.accountNumberValidator)) {
            return
        }

        EventHelper.trackEvent(ActionOuterClass.Action.NextClick, urgent = true)
        lifecycleScope.launch {
            // Flows are cold, so nothing runs until collect() at the end of the chain; the loading
            // popup from onRunning is closed in both the success and error branches.
            viewModel.submitBinding(setPrimary).onSuccess { rsp ->
                unregisterPopup(this@BindBankAccountActivity)
                rsp?.apply {
                    viewModel.pendingAccountId = bindAccountId
                    // Only redirectUrl is URL-encoded (null becomes empty, "a b/c" becomes
                    // "a+b%2Fc"); eddarBank and rBankToken go in unchanged, and externalBrowser
                    // counts as true only when it is exactly true, so null means false.
                    BindBankAccountTransferPage.show(
                        supportFragmentManager,
                        "${BridgeConfig.instance.country.baseUrl}?redirectUrl=${URLEncoder.encode(redirectUrl ?: "", "UTF-8")}&eddarbank=$eddarBank&rbanktoken=$rBankToken",
                        externalBrowser == true
                    )
                }
            }.onError { _, _, message ->
                unregisterPopup(this@BindBankAccountActivity)
                ToastUtils.showToast(message, ToastType.FAIL)
            }.onRunning {
                showMessagePopup(this@BindBankAccountActivity, getString(R.string.loading))
            }.collect()
        }
    }

    override fun eventPage(): ETLocation = ETLocation(Page.PageName.AddAccountDetail, null)

    private fun fetchBindAccountResult() {
        lifecycleScope.launch {
            // When no id was kept, an empty string is passed instead of null.
            viewModel.unbindBankAccount(viewModel.pendingAccountId ?: "")
                .onSuccess { rsp ->
                    unregisterPopup(this@BindBankAccountActivity)
                    EventHelper.trackEvent(
                        ActionOuterClass.Action.SaveAccountResult,
                        eventPageImpl(),
                        status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success),
                        params = mapOf("switch" to if (setPrimary) "on" else "off", "paymentMethodId" to rsp?.bank?.aaclubPaymentInstrumentId),
                        urgent = true
                    )
                    // Both toast ids are handed over together, so handleFinish receives one
                    // message for the primary case and one for the default case.
                    handleFinish(
                        data = rsp?.bank,
                        primaryToast = R.string.bank_account_added_with_primary,
                        defaultToast = R.string.bank_account_added
                    )
                }.onError { _, _, message ->
                    unregisterPopup(this@BindBankAccountActivity)
                    handleError(message)
                }.onRunning {
                    showMessagePopup(this@BindBankAccountActivity, getString(R.string.loading))
                }.collect()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the external bank page: query the binding outcome
        if (requestCode == REQUEST_CODE_EXTERNAL) {
            // Any result code or data is accepted; only the request code decides whether the query
            // runs.
            fetchBindAccountResult()
        }
    }

    override fun createViewModel(): BindBankAccountViewModel = viewModel

    private fun openBankSelector(view: View) {
        EventHelper.trackEvent(ActionOuterClass.Action.SelectorClick, params = mapOf("field" to "bank"))
        layoutDataBinding.accountField.clearEditFocus()
        BankSelectorDialogFragment.show(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after the query starts, so later resumes do not repeat it even
        // while that query is still running.
        if (viewModel.isNeedFetchResult) {
            fetchBindAccountResult()
            viewModel.isNeedFetchResult = false
        }
    }

    companion object {
        private const val MAX_ACCOUNT_LENGTH = 10
        private const val REQUEST_CODE_EXTERNAL = 100
        private const val KEY_BANK_NAME = "bankName"
        /**
         * The stored value is "idNumber" even though it holds the account number; save and restore
         * both use this constant, so they stay in step.
         */
        private const val KEY_ACCOUNT_NUMBER = "idNumber"
        private const val KEY_BIND_ACCOUNT_ID = "bindAccountId"
    }

    override fun shouldCancelPaymentIntent(): Boolean = false
}
