/*
 * Collects bank card details in a form added to the base screen's container, then binds the card
 * through the payment channel that the country configuration selects. On save, the Stripe path
 * gets a client secret from the view model and runs a payment-intent or setup-intent confirmation
 * through the injected service. That service's result listener posts the card to the backend on
 * success. The GBPay path submits the card and binds the returned token, which may open a web
 * page; request code 111 in onActivityResult then triggers a 3DS status query. Form and view-model
 * values are kept across recreation through the saved-state Bundle, and restoring writes into
 * layoutBinding, so initViews must have inflated the form by then.
 */
package com.briretia.payment.bind.ui

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.payment.binding.BindCardBinding
import app.payment.binding.PaymentMethodBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.network.AddBankCardReq
import com.briretia.commonbiz.network.BankCardInfo
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.TDSQueryRequest
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.PaymentChannel
import com.briretia.core.bridge.bean.OrderData
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.KeyboardUtils2
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.textChanges
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.statemachine.CommonPaymentResult
import com.briretia.paylater.utils.bindFieldAnalytics
import com.briretia.paylater.utils.CurrencyUtils
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.briretia.payment.R
import com.briretia.payment.bind.ui.viewModel.BindCardViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import payment.BindBankCardService
import payment.PaymentResultListener
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page

/**
 * Registered under this ARouter path so other modules can open the screen by path instead of by
 * class.
 */
@Route(path = "/payment/card")
class BindBankCardActivity : HiltBindBankCardActivity() {
    /**
     * Set up with the activity and paymentCallback in initViews and released in onDestroy; every
     * intent confirmation in this class goes through it.
     */
    @Inject
    lateinit var paymentSDKHelper: BindBankCardService

    /**
     * Supplies the card number format (looked up with a null key), the expiry format and the
     * expiry hint used by the form fields.
     */
    private val formatter = BridgeConfig.instance.bankCardRules
    private lateinit var layoutBinding: BindCardBinding
    private val viewModel by viewModels<BindCardViewModel>()
    /**
     * Stays null until initViews reads it from the country config; while null, saving only tracks
     * the click and onActivityResult ignores every result.
     */
    private var paymentChannel: PaymentChannel? = null

    /**
     * The same listener is registered in initViews and passed to each confirm call. SUCCESS posts
     * the Stripe card using viewModel.clientSecret, FAILED prefers the throwable's message over
     * the generic text, and any other status is ignored.
     */
    private val paymentCallback = object : PaymentResultListener {
        override fun onResult(result: CommonPaymentResult) {
            when (result.status) {
                Status.SUCCESS -> postStripePaymentMethod(viewModel.clientSecret)
                Status.CANCEL -> handleError(ViewUtils.getString2(R.string.payment_card_auth_canceled))
                Status.FAILED -> handleError(
                    result.throwable?.message
                        ?: ViewUtils.getString2(R.string.auth_requires_payment_method)
                )
                else -> Unit
            }
        }
    }

    override fun shouldCancelPaymentIntent(): Boolean {
        return true
    }

    override fun onAddCardSubmitted() {
        super.onAddCardSubmitted()
        // Tracks the save click with the formatted card number under the "brand" key before the
        // channel-specific work starts.
        EventHelper.trackEvent(
            ActionOuterClass.Action.SaveClick,
            null,
            null,
            null,
            mapOf(
                "brand" to viewModel.formattedCardNumber
            ),
            true
        )
        when (paymentChannel) {
            PaymentChannel.STRIPE -> {
                // The loading popup goes up before the asynchronous fetch; of the callback's
                // branches, only the unsupported-purchase case unregisters it here.
                showMessagePopup(
                    this,
                    getString(R.string.loading)
                )
                viewModel.fetchStripeClientSecret { clientSecret, supportPayment, errorMessage, errorCode ->
                    when {
                        // This error code is checked before the secret, so it shows the
                        // unsupported-purchase dialog even if a secret was also returned.
                        errorCode == "CARD_PURCHASE_TYPE_INVALID" -> {
                            showPurchaseNotSupported()
                            unregisterPopup(this)
                        }

                        !clientSecret.isNullOrBlank() -> {
                            // Only the "ONE_DOLLAR_BINDING" mode confirms a payment intent; any
                            // other value, null included, confirms a setup intent.
                            if (supportPayment == "ONE_DOLLAR_BINDING") {
                                startOneDollarPayment(clientSecret)
                            } else {
                                startGbpaySdk(clientSecret)
                            }
                        }
                        else -> {
                            // Reached when the secret is null or blank and the error code is not
                            // the purchase-type one.
                            handleError(errorMessage)
                        }
                    }
                }
            }
            // Runs in lifecycleScope, so submission and binding are cancelled if the activity is
            // destroyed.
            PaymentChannel.GBPAY -> lifecycleScope.launch {
                showMessagePopup()
                val response = viewModel.submitGBPayCard()
                // A null response fails this comparison too, so only a result code of "00" leads
                // to binding.
                if (response?.resultCode == "00") {
                    // The token may still be null here; bindCard then sends an empty string in its
                    // place.
                    val token = response?.card?.token
                    bindCard(token)
                } else {
                    handleError(ViewUtils.getString2(R.string.bind_card_gbpay_failed))
                }
            }
            else -> Unit
        }
    }

    override fun createViewModel(): BindCardViewModel {
        return viewModel
    }

    override fun getButtonText(): String {
        return ViewUtils.getString2(R.string.payment_method_save_continue)
    }
    override fun eventPage(): ETLocation {
        return ETLocation(
            Page.PageName.AddCardDetail,
            null
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only GBPay results with request code 111 are handled. A cancel shows an error, and every
        // other result code queries 3DS status with viewModel.zipCode, which bindCard filled with
        // the asset's thirdPartyRef.
        if (paymentChannel == PaymentChannel.GBPAY && requestCode == 111) {
            if (resultCode == RESULT_CANCELED) {
                handleError(getString(R.string.payment_card_auth_canceled))
            } else {
                queryThreeDSResult(TDSQueryRequest(viewModel.zipCode, "GBPAY"))
            }
        }
    }

    override fun onDestroy() {
        // The service is released before the base teardown so it no longer refers to this
        // activity.
        paymentSDKHelper.release(this)
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Each view-model field is read back from the same key onSaveInstanceState wrote it under,
        // and defaults to an empty string when missing.
        viewModel.billingCountry = savedInstanceState.getString("bindCardId") ?: ""
        viewModel.clientSecret = savedInstanceState.getString("paymentMethodId") ?: ""
        viewModel.zipCode = savedInstanceState.getString("thirdPartyRef") ?: ""
        // Setting the text re-runs the field formatting and validation rules attached in
        // initViews.
        layoutBinding.cardNumberField.setText(savedInstanceState.getString("cardNumber"))
        layoutBinding.cvvField.setText(savedInstanceState.getString("cardCvv"))
        layoutBinding.nameField.setText(savedInstanceState.getString("nameOnCard"))
        // Month and year are joined with a slash, so "04" and "27" restore as "04/27", and two
        // missing values restore as "/".
        layoutBinding.expiryField.setText(
            savedInstanceState.getString("cardExpMonth").orEmpty() + "/" +
            savedInstanceState.getString("cardExpYear").orEmpty())
    }

    /**
     * Saves raw view-model values rather than field text; the restore keys must stay paired with
     * these.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putString("cardNumber", viewModel.cardNumber)
            putString("cardExpMonth", viewModel.expiryMonth)
            putString("cardExpYear", viewModel.expiryYear)
            putString("cardCvv", viewModel.cvc)
            putString("nameOnCard", viewModel.cardHolderName)
            putString("paymentMethodId", viewModel.clientSecret)
            putString("thirdPartyRef", viewModel.zipCode)
            putString("bindCardId", viewModel.billingCountry)
        }
        super.onSaveInstanceState(outState)
    }

    override fun initViews() {
        // The listener is registered before any confirmation can be started from the save button.
        paymentSDKHelper.init(this, paymentCallback)
        // Inflated without attaching, then added at index 0 so the card form sits above the
        // container's other children.
        layoutBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_bind_card_form,
            (dataBinding as PaymentMethodBinding).formContainer,
            false
        )
        layoutBinding.setViewModel(viewModel)
        (dataBinding as PaymentMethodBinding).formContainer.addView(layoutBinding.root, 0)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        layoutBinding.lifecycleOwner = this
        paymentChannel = BridgeConfig.instance.country.getPaymentChannel()

        layoutBinding.cardNumberField.run {
            val hint = BridgeConfig.instance.country.subtitle
            setTip(hint)
            // On regaining focus with an empty number and a non-blank country subtitle, the
            // subtitle tip is shown again.
            customizedOnFocusChanged = { it ->
                if (it && viewModel.cardNumber.isNullOrBlank() && !hint.isNullOrBlank()) {
                    setTip(hint)
                }
            }

            setFormat(formatter.getFormat(null))

            // The rule only forwards each text change to the view model and returns null, so no
            // error comes from it while typing; errors arrive through cardNumberError and the
            // focus-change validator.
            setValidRule { viewModel.cardNumberWatcher(it); null }
            setValidRuleOnFocusChanged(viewModel.cardNumberValidator)

            with(this.getEditTextView()) {
                // The 100 ms delay gives the field time to be attached before it requests focus
                // and the keyboard is shown.
                postDelayed({
                    focusAndShowKeyboard(this)
                }, 100)
            }

            layoutBinding.expiryField.apply {
                setFormat(formatter.expiryFormat)
                this.setHint(formatter.expiryHint)
            }
            // GBPay shows its deduction tip at once from the cached global config if an amount is
            // set. Stripe instead watches card-number text changes and asks the view model for
            // card-bin data, passing DeductionLength as the length.
            if (paymentChannel == PaymentChannel.GBPAY) {
                globalConfigUtil.getCachedConfig()?.let {
                    it.addCardDeduction?.let {
                        showBindCardTips(
                            ViewUtils.getString2(
                                R.string.card_charged_verification_refunded,
                                it
                            )
                        )
                    }
                }
            } else if (paymentChannel == PaymentChannel.STRIPE) {
                viewModel.fetchCardBinForDeduct(layoutBinding.cardNumberField.getEditTextView().textChanges(), DeductionLength)
            }
        }
        layoutBinding.cardNumberField.bindFieldAnalytics("cardNumber")
        layoutBinding.nameField.bindFieldAnalytics("cardName")
        layoutBinding.expiryField.bindFieldAnalytics("cardExpiry")
        layoutBinding.cvvField.bindFieldAnalytics("cardCvc")
        // When the card-bin response requires card binding, the tip joins the currency symbol and
        // minimum amount, for example "$" and "1.00" giving "$1.00". Otherwise the base screen's
        // title view is hidden.
        viewModel.cardBinPair.second.observe(this) { cardBinResp ->
            if (cardBinResp?.cardBindInfo?.requiredCardBinding == true) {
                EventHelper.trackEvent(ActionOuterClass.Action.DeductTextShow)
                showBindCardTips(
                    ViewUtils.getString2(
                        R.string.card_charged_verification_refunded,
                        "${CurrencyUtils.currencySymbol(cardBinResp?.cardBindInfo?.currency)}${cardBinResp?.cardBindInfo?.minAmountString}"
                    )
                )
            } else {
                (dataBinding as PaymentMethodBinding).title.hide()
            }
        }
        // Three states: null clears the error, a blank string means incomplete input, and any
        // other text is shown as the error.
        viewModel.cardNumberError.observe(this) {
            when {
                it == null -> {
                    layoutBinding.cardNumberField.setError("")
                }
                it.isBlank() -> {
                    // With a country subtitle configured, incomplete input shows that subtitle as
                    // a tip instead of the incomplete-number error.
                    val hint = BridgeConfig.instance.country.subtitle
                    if (hint.isNullOrBlank()) {
                        layoutBinding.cardNumberField.setError(
                            ViewUtils.getString2(
                                R.string.card_number_incomplete
                            )
                        )
                    } else
                        layoutBinding.cardNumberField.setTip(hint)
                }
                else -> {
                    layoutBinding.cardNumberField.setError(it)
                }
            }
        }
    }

    private fun focusAndShowKeyboard(editText: EditText) {
        editText.requestFocus()
        KeyboardUtils2.showKeyboard(this, editText)
    }

    private fun queryThreeDSResult(request: TDSQueryRequest) {
        // Runs on the IO dispatcher, and nothing is queried until collect() starts the flow chain.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.queryThreeDsStatus(request)
                .onSuccess {
                    // A null success payload skips both tracking and finishing.
                    it?.run {
                        EventHelper.trackEvent(
                            ActionOuterClass.Action.SaveClickResult,
                            null,
                            null,
                            ETStatusMessage(
                                EventOuterClass.StatusMessage.Status.Success
                            ),
                            mapOf(
                                "switch" to if (setPrimary) "on" else "off",
                                "cardId" to it.aaclubPaymentInstrumentId,
                            ),
                            true
                        )
                        handleFinish(it, R.string.card_added_default, R.string.card_added)
                    }
                }
                .onError { _, _, msg ->
                    handleError(msg)
                }
                .collect()
        }
    }

    /**
     * Sends the given secret as clientSecret and viewModel.clientSecret as the payment method id;
     * startGbpaySdk builds the same OrderData and differs only in calling confirmSetupIntent.
     */
    private fun startOneDollarPayment(clientSecret: String) {
        val paymentMethodId = this.viewModel.clientSecret
        paymentSDKHelper.confirmPaymentIntent(
            this,
            OrderData(
                clientSecret = clientSecret,
                paymentMethodId = paymentMethodId,
            ),
            paymentCallback
        )
    }

    private fun startGbpaySdk(clientSecret: String) {
        val paymentMethodId = this.viewModel.clientSecret
        paymentSDKHelper.confirmSetupIntent(
            this,
            OrderData(
                clientSecret = clientSecret,
                paymentMethodId = paymentMethodId,
            ),
            paymentCallback
        )
    }

    private fun showPurchaseNotSupported() {
        ConfirmPopup.Builder(context = this)
            .setTitle(ViewUtils.getString2(R.string.tip_card_not_support_purchase))
            .setContent(ViewUtils.getString2(R.string.tip_enable_car_e_commerce_access))
            .setConfirmText(ViewUtils.getString2(R.string.got_it))
            .showWithDefaults(context = this)
    }

    /**
     * The argument is only null-checked; the request itself takes viewModel.clientSecret.
     */
    private fun postStripePaymentMethod(clientSecret: String?) {
        if (clientSecret != null) {
            lifecycleScope.launch {
                // Registers onError before onSuccess on the returned flow, then collect() starts
                // the request inside lifecycleScope.
                viewModel.addBankCard(
                    AddBankCardReq(
                        setPrimary,
                        viewModel.clientSecret,
                        null,
                        "STRIPE",
                        null
                    )
                ).onError { _, _, msg ->
                    handleError(msg)
                }.onSuccess {
                    it?.run {
                        EventHelper.trackEvent(
                            ActionOuterClass.Action.SaveClickResult,
                            null,
                            null,
                            ETStatusMessage(
                                EventOuterClass.StatusMessage.Status.Success
                            ),
                            mapOf(
                                "switch" to if (setPrimary) "on" else "off",
                                "cardId" to it.aaclubPaymentInstrumentId,
                            ),
                            true
                        )
                        handleFinish(it, R.string.card_added_primary, R.string.card_added)
                    }
                }
                    .collect()
            }
        }
    }

    /**
     * Suspends inside the GBPay launch in onAddCardSubmitted, so it is cancelled together with
     * that coroutine.
     */
    private suspend fun bindCard(token: String?) {
        // setPrimary is captured once so the request uses the value at submission time.
        val switch = setPrimary
        val redirectUrl = BridgeConfig.instance.country.gatewayRedirectUrl()
        viewModel.addBankCard(
            AddBankCardReq(
                switch,
                token ?: "",
                null,
                "GBPAY",
                BankCardInfo(
                    cardholderName = this.viewModel.cardHolderName,
                    expMonth = this.viewModel.expiryMonth,
                    expYear = this.viewModel.expiryYear
                ),
                redirectUrl
            )
        ).collect {
            when (it.status) {
                Status.SUCCESS -> {
                    (it.data as PaymentAsset?)?.let { asset ->
                        // A third-party reference means the card still has to be confirmed in a web page
                        if (asset.thirdPartyRef.isNullOrBlank()) {
                            handleFinish(asset, R.string.card_added_primary, R.string.card_added)
                        } else {
                            // Kept in viewModel.zipCode so the later 3DS query can send it and a
                            // recreated activity gets it back under the "thirdPartyRef" key.
                            this.viewModel.zipCode = asset.thirdPartyRef ?: ""
                            // The reference is passed through the country's localization before
                            // being opened as the web page URL.
                            val localizedUrl = BridgeConfig.instance.country.getLocalizedString(asset.thirdPartyRef)
                            WebViewActivity.start(
                                this,
                                WebViewActivity.Navigator.Arguments(
                                    url = localizedUrl,
                                    title = getString(R.string.payment_method),
                                    uiTheme = "NATIVE_STYLE"
                                )
                            )
                        }
                    }
                }
                // Any other status, such as loading, is ignored.
                Status.FAILED -> handleError(it.message)
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Passed with the card-number text changes to fetchCardBinForDeduct on the Stripe channel
         * only.
         */
        private const val DeductionLength = 6
    }
}
