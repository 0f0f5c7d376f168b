/*
 * Holds the state of a card-binding form and turns each field edit into validation messages, brand
 * icons and a single submit flag. Text callbacks write the card number, holder name, expiry and
 * CVC into shared fields. Each callback then calls updateSubmitEnabled, which reads the current
 * errors and fields. Two collectors watch the card-number text and fetch BIN details from the
 * repository: one marks debit-only acceptance, the other keeps a BIN that needs binding for the
 * later client-secret call. fetchStripeClientSecret reads the same fields, so the validators
 * should have run before it is called.
 */
package com.briretia.payment.bind.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.AddBankCardReq
import com.briretia.commonbiz.network.CardBinResp
import com.briretia.commonbiz.network.GBPayCard
import com.briretia.commonbiz.network.GBPayRequestData
import com.briretia.commonbiz.network.TDSQueryRequest
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.utils.getBrandIconRes
import com.briretia.paylater.utils.TextSanitizer
import com.briretia.payment.bind.data.BindCardRepo
import payment.BindBankCardService
import payment.PaymentCardInfo
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class BindCardViewModel(private val bindCardRepo: BindCardRepo,val paymentSDKHelper: BindBankCardService) :
    ImproveInfoViewModel() {
    var cardHolderName: String? = null

    /**
     * Set only by validateExpiryDate, from the text before the first slash.
     */
    var expiryMonth: String? = null
        private set

    var expiryYear: String? = null
        private set

    var cvc: String? = null

    private var cardBinResp: CardBinResp? = null

    /**
     * Holds a drawable resource id rather than text. It starts at the default bank icon and is
     * replaced with the icon for the detected brand.
     */
    val cardNumberDisplay = MutableLiveData(R.drawable.ic_bank_default)
    /**
     * The prefix most recently sent for a debit BIN lookup. updateCardBinState compares new input
     * against it so the same prefix is not fetched twice.
     */
    private var cardBin: String? = null

    /**
     * Despite its name, this holds the brand string returned by getCardBrand, not a formatted
     * number.
     */
    var formattedCardNumber: String? = null
        private set
    /**
     * Read once when the view model is created; later changes to BridgeConfig are not seen here.
     */
    private val cardRules = BridgeConfig.instance.bankCardRules

    /**
     * Has three states. Null means no error, an empty string marks blank input, and any other text
     * is a message. Only null lets updateSubmitEnabled enable submit.
     */
    val cardNumberError = MutableLiveData<String?>()

    // first: the card BIN sent for lookup, second: the BIN response when binding is required
    val cardBinPair = Pair(MutableLiveData<String?>(), MutableLiveData<CardBinResp?>())

    //支付密钥
    var clientSecret: String = ""

//region 地址信息
    var zipCode: String = ""
    var billingCountry: String = ""
//endregion

    val cardNumberValidator: (String?) -> String? = { text ->
        validateCardNumber(text)
    }

    /**
     * Runs on every edit. Blank input sets the empty-string marker, which blocks submit without
     * showing a message; other input clears the error so the BIN result can set it again.
     */
    val cardNumberWatcher: (String?) -> Unit = { text ->
        cardNumber = TextSanitizer.stripSpacesAndDashes(text)
        if (cardNumber?.isBlank() == true) {
            cardNumberError.value = ""
        } else {
            cardNumberError.value = null
        }
        formatCardNumberDisplay(cardNumber)
        updateSubmitEnabled()
    }

    val cardNumberInputValidator: (String?) -> String? = { text ->
        validateCardNumberInput(text)
    }

    private fun formatCardNumberDisplay(cardNumber: String?) {
        formattedCardNumber = paymentSDKHelper.getCardBrand(cardNumber ?: "")
        cardNumberDisplay.value = getBrandIconRes(formattedCardNumber)
    }

    val expiryDateValidator: (String?) -> String? = { text ->
        validateExpiryDate(text)
    }
    /**
     * Keeps the result of the last expiry validation so updateSubmitEnabled can use it without
     * parsing the text again.
     */
    private var dateError: String? = null
    val cardHolderNameHandler: (String?) -> Unit = {
        cardHolderName = it
        updateSubmitEnabled()
    }
    val cvcHandler: (String?) -> Unit = {
        cvc = it
        updateSubmitEnabled()
    }

    private fun validateExpiryDate(text: String?): String? {
        dateError = null
        if (text.isNullOrBlank()) {
            dateError = ViewUtils.getString2(R.string.enter_valid_date)
        } else {
            val list = text.split("/")
            // Input without a slash, such as "0728", leaves a one-element list. The whole text
            // becomes the month, the year is cleared and an error is set.
            if (list.size < 2) {
                dateError = ViewUtils.getString2(R.string.enter_valid_date)
                expiryMonth = list.getOrNull(0)
                expiryYear = null
            } else {
                expiryMonth = list.getOrNull(0)
                expiryYear = list.getOrNull(1)
                val month = expiryMonth?.toIntOrNull()
                val year = expiryYear?.toIntOrNull()
                // The month is checked before the year. For "07/" the year part is empty,
                // toIntOrNull gives null, and isFutureExpiry then receives null, which it treats
                // as year 0.
                if (!isValidMonth(month)) {
                    dateError = ViewUtils.getString2(R.string.enter_valid_month)
                } else if (!isFutureExpiry(month, year)) {
                    dateError = ViewUtils.getString2(R.string.enter_future_data)
                }
            }
        }
        updateSubmitEnabled()
        return dateError
    }

    private fun validateCardNumber(text: String?): String? {
        cardNumber = TextSanitizer.stripSpacesAndDashes(text)
        val error = if (!cardRules.isSupported(cardNumber)) {
            ViewUtils.getString2(R.string.card_number_incomplete)
        } else null
        cardNumberError.value = error
        updateSubmitEnabled()
        return error
    }

    private fun validateCardNumberInput(text: String?): String? {
        cardNumber = TextSanitizer.stripSpacesAndDashes(text)
        val error = if (!cardRules.isSupported(cardNumber)) {
            ViewUtils.getString2(R.string.card_number_incomplete)
        } else null
        cardNumberError.value = error
        updateSubmitEnabled()
        return error
    }

    private fun isValidMonth(month: Int?): Boolean {
        return month in 1..12
    }

    /**
     * Calendar.MONTH is compared directly with the month the user typed. Any later full year
     * passes, and in the current year the typed month must be greater than that value.
     */
    private fun isFutureExpiry(month: Int?, year: Int?): Boolean {
        val instance = Calendar.getInstance()
        val currentYear = instance.get(Calendar.YEAR)
        val currentMonth = instance.get(Calendar.MONTH)

        // A missing or unparsable year becomes 0 before it is widened.
        val fullYear = toFullYear(year ?: 0, instance)
        return (fullYear > currentYear) || (fullYear == currentYear && (month
            ?: 0) > currentMonth)
    }

    fun queryThreeDsStatus(
        encryptedCardToken: TDSQueryRequest
    ) = bindCardRepo.queryThreeDSResult(
        encryptedCardToken
    ).asFlowResource()

    private fun clearCardNumberError() {
        cardNumberError.value = ""
    }

    private fun setCardNumberError(msg: String?) {
        cardNumberError.value = msg
    }

    private fun setCardBrandDisplay(brand: String?) {
        cardNumberError.value = null
        cardNumberDisplay.value = getBrandIconRes(brand)
    }

    /**
     * The BIN is updated only when the input is at least length digits long. Shorter input falls
     * back to the previous cardBin, or to an empty string if there is none.
     */
    private fun fetchCardBinFlow(input: String?, length: Int): Flow<ApiResponse<CardBinResp>> {
        cardNumber = TextSanitizer.stripSpacesAndDashes(input) ?: ""
        if (cardNumber!!.length >= length) {
            cardBin = cardNumber!!.substring(0, length)
        }
        return bindCardRepo.fetchCardBin(cardBin ?: "")
    }

    /**
     * Blank input clears the stored BIN result. Input whose prefix matches cardBin reapplies the
     * cached response without a request. The return value is true only when a new prefix is
     * present: for example, nine digits whose first eight differ from cardBin.
     */
    private fun updateCardBinState(input: String?, length: Int): Boolean {
        cardNumber = TextSanitizer.stripSpacesAndDashes(input) ?: ""
        val isEmpty = cardNumber?.isBlank()
        val isBin = cardNumber!!.length >= length
        val isDiff = if (isBin) {
            cardNumber?.subSequence(0, length) != cardBin
        } else false
        if (isEmpty == true) {
            applyCardBinResult(null)
        } else if (isBin && !isDiff) {
            applyCardBinResult(cardBinResp)
        }
        return isBin && isDiff
    }

    /**
     * Stores the response so a repeated prefix can reuse it, then maps the card type and usability
     * to an error or a brand icon.
     */
    private fun applyCardBinResult(resp: CardBinResp?) {
        cardBinResp = resp
        if (cardNumber.isNullOrBlank()) {
            clearCardNumberError()
        } else {
            val type = resp?.cardInfo?.cardType
            val usable = resp?.cardInfo?.usable
            // When either type or usability is missing, the card is not rejected; only the brand
            // icon is shown and the error is cleared.
            if (type != null && usable != null) {
                when {
                    type.isBlank() && usable == false -> setCardNumberError(
                        ViewUtils.getString2(
                            R.string.payment_method_invalid_card_number
                        )
                    )
                    type == "CREDIT" && usable == false -> setCardNumberError(
                        ViewUtils.getString2(
                            R.string.payment_method_not_accept_credit_cards
                        )
                    )
                    // This is the only accepted case when both values are present: a usable debit
                    // card. Every other combination, including a usable credit card, gets the
                    // invalid-number message.
                    type == "DEBIT" && usable == true -> setCardBrandDisplay(resp?.cardInfo?.brand)
                    else -> setCardNumberError(ViewUtils.getString2(R.string.payment_method_invalid_card_number))
                }
            } else {
                setCardBrandDisplay(resp?.cardInfo?.brand)
            }
        }
        updateSubmitEnabled()
    }

    private fun toFullYear(yy: Int, instance: Calendar): Int {
        // When the configured format matches this exact pattern, the typed year is used as it is.
        if (cardRules.expiryFormat == "[00]{/}[0000]") {
            return yy
        }
        if (yy < 0 || yy >= 100) {
            return yy
        }
        val currentYear = instance.get(Calendar.YEAR)
        // Takes every digit of the current year except the last two. "%02d" then pads the typed
        // value, so yy 7 becomes those digits followed by "07".
        val centuryStr = currentYear.toString().substring(0, currentYear.toString().length - 2)
        return String.format(Locale.US, "%s%02d", centuryStr, yy).toInt()
    }

    private fun updateSubmitEnabled() {
        val cardIsvalid = cardNumberError.value == null && cardRules.isSupported(cardNumber)
        val holderNameEmpty = cardHolderName.isNullOrBlank()
        // The month must be exactly two characters and the year two or four, so "7/28" stays
        // disabled even when dateError is null.
        val dateEnble =
            dateError == null && (expiryMonth?.length == 2) && (expiryYear?.length == 2 || expiryYear?.length == 4)
        val cvEmpty = cvc.isNullOrBlank()
        stepLiveData.value = cardIsvalid && !holderNameEmpty && dateEnble && !cvEmpty
    }

    /**
     * Sends the raw form fields to the repository with rememberCard always true.
     */
    suspend fun submitGBPayCard() =
        bindCardRepo.fetchBGPayToken(
            GBPayRequestData(
                GBPayCard(
                    number = cardNumber,
                    securityCode = cvc,
                    name = cardHolderName,
                    expirationMonth = expiryMonth,
                    expirationYear = expiryYear
                ), rememberCard = true
            )
        )

    fun addBankCard(addBankCardReq: AddBankCardReq) =
        bindCardRepo.addBankCard(addBankCardReq).asFlowResource()

    /**
     * Emits only when the stripped input is exactly length digits long, so longer input stops
     * further lookups.
     */
    fun fetchCardBinForDeduct(textChangeFlow: Flow<CharSequence>, length: Int) {
        textChangeFlow.map {
            TextSanitizer.stripSpacesAndDashes(it.toString())
        }.filter { it?.length == length }.transformLatest {
            return@transformLatest emitAll(flow {
                emit(it?.substring(0, length))
            })
        }.transformLatest {
            // The prefix is published before the request starts. It is later read as
            // binQueryCardNo in fetchStripeClientSecret.
            cardBinPair.first.value = it
            return@transformLatest emitAll<ApiResponse<CardBinResp>>(bindCardRepo.fetchCardBin(it ?: ""))
        }.asFlowResource().onSuccess {
            // The pair is kept only when the response says binding is required. Otherwise, or on
            // error, both halves are cleared, so no BIN is passed on.
            if (it?.cardBindInfo?.requiredCardBinding == true) {
                cardBinPair.second.value = it
            } else {
                cardBinPair.first.value = null
                cardBinPair.second.value = null
            }
        }.onError { exception: Throwable?, code: String?, msg: String? ->
            cardBinPair.first.value = null
            cardBinPair.second.value = null
        }.launchIn(viewModelScope)
    }

    /**
     * Uses an 8-digit prefix. The filter also updates cardNumber and reapplies cached results, so
     * it has side effects even for text it drops.
     */
    fun fetchDebitCardBin(textChangeFlow: Flow<CharSequence>) {
        textChangeFlow.filter {
            return@filter updateCardBinState(it.toString(), 8)
        }.transformLatest {
            // The request runs on the IO dispatcher. Results are applied from the collector in
            // viewModelScope.
            return@transformLatest emitAll(fetchCardBinFlow(it.toString(), 8).flowOn(Dispatchers.IO).asFlowResource())
        }.onEach {
            // Each emitted resource's data is applied. Null data takes the missing-type branch,
            // which clears the error and shows the icon for a null brand.
            applyCardBinResult(it.data)
        }.launchIn(viewModelScope)
    }

    /**
     * 分别调用 stripe 和中台, 保存支付信息
     */
    fun fetchStripeClientSecret(
        block: (
            secret: String?,
            type: String?,
            error: String?,
            errorCode: String?
        ) -> Unit
    ) {
        viewModelScope.launch {
            val secret: String
            try {
                // Any exception from the SDK is reported through block with its message, and the
                // repository is not called.
                secret = paymentSDKHelper.createPaymentMethod(
                    PaymentCardInfo(
                        number = cardNumber ?: "",
                        name = cardHolderName ?: "",
                        expiryMonth = expiryMonth ?: "",
                        expiryYear = expiryYear ?: "",
                        cvc = cvc ?: "",
                    )
                )
            } catch (e: Throwable) {
                block(null, null, e.message, null)
                return@launch
            }

            // An empty result is reported with a fixed message, and the coroutine stops before any
            // state changes.
            if (secret.isNullOrEmpty()) {
                block(
                    null,
                    null,
                    ViewUtils.getString2(R.string.auth_requires_payment_method),
                    null
                )
                return@launch
            }
            // Stored before the repository call, so it stays set even if that call later fails.
            clientSecret = secret
            // block is called with the response's secret and binding type on success, or with the
            // message and code on error. The error message is used first, then the exception's
            // message.
            bindCardRepo.fetchStripeClientSecret(
                secret,
                binQueryCardNo = cardBinPair.first.value
            ).asFlowResource()
                .onSuccess { resp ->
                    block(resp?.clientSecret, resp?.bindingType, null, null)
                }
                .onError { e, code, msg ->
                    block(null, null, msg ?: e?.message, code)
                }.collect()
        }
    }
}
