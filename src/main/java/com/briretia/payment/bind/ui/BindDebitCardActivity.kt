/*
 * Drives the debit card binding screen. It inflates a card form into the inherited container and
 * wires formatting, validation, tips and field analytics to the shared BindCardViewModel. When the
 * inherited save action fires, it submits the entered details as an AddBankCardReq. A response
 * without thirdPartyRef finishes at once; otherwise the reference is kept in viewModel.zipCode and
 * queried either directly or after a web page opened with request code 111 returns. Form values
 * and that reference survive recreation through the saved instance state bundle.
 */
package com.briretia.payment.bind.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.network.AddBankCardReq
import com.briretia.commonbiz.network.BankCardInfo
import com.briretia.commonbiz.network.TDSQueryRequest
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.FormatBridge
import com.briretia.core.bridge.PaymentChannel
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.KeyboardUtils2
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.textChanges
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.utils.bindFieldAnalytics
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.briretia.payment.R
import com.briretia.payment.bind.ui.viewModel.BindCardViewModel
import app.payment.binding.BindCardBinding
import app.payment.binding.PaymentMethodBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page
import timber.log.Timber

@Route(path = "/payment/debit_card")
class BindDebitCardActivity : HiltBindDebitCardActivity() {
    /**
     * Assigned in initViews, and read by onRestoreInstanceState and the observers; touching it
     * before initViews runs throws UninitializedPropertyAccessException.
     */
    lateinit var layoutDataBinding: BindCardBinding
    /**
     * Read once when the activity is constructed; it supplies the card number format, the expiry
     * format and the expiry hint used in initViews.
     */
    private val formatBridge: FormatBridge = BridgeConfig.instance.bankCardRules
    /**
     * The same instance is handed to the base class through createViewModel, so the form binding,
     * the base class and this activity all read and write one set of card fields.
     */
    private val viewModel by viewModels<BindCardViewModel>()

    private var paymentChannel: PaymentChannel? = null

    override fun shouldCancelPaymentIntent() = false

    /**
     * The save click is tracked with urgent = true before the request is sent, so the event is
     * issued before any result is known.
     */
    override fun onAddCardSubmitted() {
        super.onAddCardSubmitted()
        EventHelper.trackEvent(ActionOuterClass.Action.SaveClick, urgent = true)
        toBindCard()
    }

    override fun createViewModel(): BindCardViewModel {
        return viewModel
    }

    override fun getDefaultTitle(): String {
        return getString2(R.string.payment_method_add_debit_card)
    }

    override fun getButtonText(): String {
        return getString2(R.string.payment_method_save_continue)
    }

    override fun eventPage(): ETLocation = ETLocation(Page.PageName.AddCardDetail, null)

    /**
     * Only request code 111 is handled here. Any result code other than RESULT_CANCELED, not just
     * RESULT_OK, leads to a status query that uses the reference stored in viewModel.zipCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the 3DS verification web page
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_CANCELED) {
                handleError(getString(R.string.payment_card_auth_canceled))
            } else {
                queryThreeDSResult()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restore value of UI components
        viewModel.zipCode = savedInstanceState.getString("thirdPartyRef") ?: ""
        layoutDataBinding.cardNumberField.setText(savedInstanceState.getString("cardNumber"))
        layoutDataBinding.cvvField.setText(savedInstanceState.getString("cardCvv"))
        layoutDataBinding.nameField.setText(savedInstanceState.getString("nameOnCard"))
        val expMonth = savedInstanceState.getString("cardExpMonth").orEmpty()
        val expYear = savedInstanceState.getString("cardExpYear").orEmpty()
        // Expiry is rebuilt as month/year, so 07 and 27 give 07/27. If only month 07 was saved,
        // the text becomes 07/, and when both parts are empty the field is left untouched.
        if (expMonth.isNotEmpty() || expYear.isNotEmpty()) {
            layoutDataBinding.expiryField.setText("$expMonth/$expYear")
        }
    }

    /**
     * Values are read from the view model rather than the views. Expiry is stored as separate
     * month and year parts, which onRestoreInstanceState joins again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Save the current card form state
        outState.also {
            it.putString("cardNumber", viewModel.cardNumber)
            it.putString("cardExpMonth", viewModel.expiryMonth)
            it.putString("cardExpYear", viewModel.expiryYear)
            it.putString("cardCvv", viewModel.cvc)
            it.putString("nameOnCard", viewModel.cardHolderName)
            it.putString("thirdPartyRef", viewModel.zipCode)
        }
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState)
    }

    override fun initViews() {
        // baseViewModel.initialize(): the bind view models of this version declare no such step
        // The form is inflated without attaching, then added at index 0 so it sits above the
        // container's other children.
        layoutDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_bind_card_form,
            (dataBinding as PaymentMethodBinding).formContainer,
            false,
        )

        layoutDataBinding.setViewModel(viewModel)
        (dataBinding as PaymentMethodBinding).formContainer.addView(layoutDataBinding.root, 0)
        // Binding expressions backed by LiveData only refresh while a lifecycle owner is set, so
        // this is needed alongside setViewModel.
        layoutDataBinding.lifecycleOwner = this
        paymentChannel = BridgeConfig.instance.country.getPaymentChannel()
        // Hides the keyboard of the card number field before the debit card description dialog is
        // opened.
        layoutDataBinding.tipsLayout.setOnClickListener {
            EventHelper.trackEvent(ActionOuterClass.Action.HowToIdentityClick)
            KeyboardUtils2.hideKeyboard(this, listOf(layoutDataBinding.cardNumberField.getEditTextView()))
            DebitCardDescDialogFragment.show(
                this.supportFragmentManager,
            )
        }

        layoutDataBinding.cardNumberField.apply {
            val tip = BridgeConfig.instance.country.subtitle
            setTip(tip)
            setTitle(getString2(R.string.payment_method_debit_card_number))
            // The tips area is hidden while the card number has focus and shown again when focus
            // leaves. On focus, the country subtitle is set as the tip again only if no number has
            // been entered and the subtitle is not blank.
            customizedOnFocusChanged = { hasFocus ->
                layoutDataBinding.tipsLayout.setVisible(!hasFocus)
                if (hasFocus) {
                    // show the tip again while no card number has been entered
                    if (viewModel.cardNumber.isNullOrBlank() && !tip.isBlank()) {
                        setTip(tip)
                    }
                }
            }
            // Posting to the edit text defers focus and the keyboard by 100 ms, so they are
            // requested after this setup has returned.
            getEditTextView().postDelayed({
                getEditTextView().requestFocus()
                KeyboardUtils2.showKeyboard(this@BindDebitCardActivity, getEditTextView())
            }, 100L)
        }

        // The format is chosen for an empty card number, which gives the starting format before
        // any digits are typed.
        layoutDataBinding.cardNumberField.setFormat(
            formatBridge.getFormat(""))
        layoutDataBinding.cardNumberField.setValidRuleOnFocusChanged(
            viewModel.cardNumberInputValidator)

        // Card number text changes are handed to the view model as a stream, so bin lookups follow
        // the typing without further calls from this activity.
        viewModel.fetchDebitCardBin(layoutDataBinding.cardNumberField.getEditTextView().textChanges())
        val deduction =
            globalConfigUtil.getCachedConfig()?.addCardDeduction
        // The verification charge notice appears only when a cached global config exists and
        // carries a non-null addCardDeduction.
        if (deduction != null) {
            showBindCardTips(getString2(R.string.card_charged_verification_refunded, deduction))
        }
        layoutDataBinding.expiryField.setFormat(formatBridge.expiryFormat)
        layoutDataBinding.expiryField.setHint(formatBridge.expiryHint)

        // Long CVV text is cut with an ellipsis at the end.
        layoutDataBinding.cvvField.getEditTextView().ellipsize = TextUtils.TruncateAt.END

        layoutDataBinding.cardNumberField.bindFieldAnalytics("cardNumber")
        layoutDataBinding.nameField.bindFieldAnalytics("cardName")
        layoutDataBinding.expiryField.bindFieldAnalytics("cardExpiry")
        layoutDataBinding.cvvField.bindFieldAnalytics("cardCvc")

        // There are three cases. Null clears the error with an empty string. A blank string, such
        // as "" or "  ", shows the debit-cards-only tip instead of an error. Any other text is
        // shown as the error.
        viewModel.cardNumberError.observe(this) { error ->
            when {
                error == null -> {
                    layoutDataBinding.cardNumberField.setError("")
                }
                error.isBlank() -> {
                    val hint =
                        getString2(R.string.payment_method_only_accept_debit_cards)
                    layoutDataBinding.cardNumberField.setTip(hint)
                }
                else -> {
                    layoutDataBinding.cardNumberField.setError(error)
                }
            }
        }
    }

    private fun toBindCard() {
        // Built from the view model's current card values; the inherited setPrimary is passed as
        // the first argument and is also reported later in the success event.
        val addBankCardReq = AddBankCardReq(
            setPrimary,
            extra = BankCardInfo(
                viewModel.cardHolderName,
                viewModel.expiryMonth,
                viewModel.expiryYear,
                viewModel.cardNumber,
                viewModel.cvc,
            ),
            frontendRedirectUrl = BridgeConfig.instance.country.gatewayRedirectUrl(),
            agent = "SINOPAC",
        )
        // Runs on the main dispatcher because the handlers touch popups, views and navigation.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.addBankCard(
                addBankCardReq,
            ).onSuccess {
                dismissPopup()
                // A null success payload only dismisses the popup; nothing finishes and no error
                // is shown.
                it?.run {
                    // Without a reference there is no verification step, so the asset is finished
                    // straight away with the primary or the plain success message.
                    if (thirdPartyRef.isNullOrBlank()) {
                        handleFinish(this, R.string.card_added_primary, R.string.card_added)
                    } else {
                        // Stored before either branch, so that queryThreeDSResult can send it,
                        // including after onActivityResult in a recreated activity, since
                        // onSaveInstanceState keeps it under thirdPartyRef.
                        viewModel.zipCode = thirdPartyRef ?: ""
                        // Without redirect markup the status is queried at once; otherwise the web
                        // page is opened and the query waits for onActivityResult.
                        if (redirectHtml.isNullOrEmpty()) {
                            queryThreeDSResult()
                        } else {
                            Timber.d("navigator /path/webview")
                            val postcard = ARouter.getInstance().build("/path/webview")
                            // The markup goes through HtmlCompat.fromHtml in compact mode, and its
                            // string form is passed with loadType load_data. Request code 111 ties
                            // the returned result back to onActivityResult.
                            postcard.withObject(
                                "arguments",
                                WebViewActivity.Navigator.Arguments(
                                    HtmlCompat.fromHtml(
                                        redirectHtml ?: "",
                                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                                    ).toString(),
                                    loadType = "load_data",
                                ),
                            ).navigation(this@BindDebitCardActivity, 111)
                        }
                    }
                }
            }.onError { _, _, message ->
                dismissPopup()
                handleError(message)
            }.onRunning {
                // The progress popup appears while the request runs and is dismissed by both the
                // success and the error branch.
                showMessagePopup()
            }.collect()
        }
    }

    /**
     * Collects every emission of the status query. SUCCESS finishes with the returned asset,
     * FAILED shows the message, and any other status shows the progress popup, once per such
     * emission.
     */
    private fun queryThreeDSResult() {
        lifecycleScope.launch {
            viewModel.queryThreeDsStatus(
                TDSQueryRequest(
                    viewModel.zipCode ?: "",
                    "SINOPAC",
                ),
            ).collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        unregisterPopup(this@BindDebitCardActivity)
                        // When SUCCESS carries no data, the popup is removed, but nothing is
                        // tracked and the screen does not finish.
                        it.data?.let { paymentAssetInfo ->
                            EventHelper.trackEvent(
                                ActionOuterClass.Action.SaveClickResult,
                                status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success),
                                params = mapOf(
                                    "switch" to (if (setPrimary) "on" else "off"),
                                    "cardId" to paymentAssetInfo.aaclubPaymentInstrumentId,
                                ),
                                urgent = true,
                            )

                            // Uses the same two success messages as the no-reference path in
                            // toBindCard.
                            handleFinish(paymentAssetInfo, R.string.card_added_primary, R.string.card_added)
                        }
                    }

                    Status.FAILED -> {
                        unregisterPopup(this@BindDebitCardActivity)
                        // it.message is handed on as it is, even when null.
                        handleError(it.message)
                    }
                    else -> {
                        showMessagePopup(this@BindDebitCardActivity)
                    }
                }
            }
        }
    }
}
