/*
 * Tracks a card-binding form as the UI edits it. Each field callback writes its input into one
 * shared CardData, returns an error string or null, and then recomputes submitEnabled. Card
 * numbers are checked against a BIN blacklist loaded by getPaymentEntity and against the bank card
 * rules from BridgeConfig. The brand variant of the number callback also refreshes the brand name
 * and icon. The expiry callback keeps its message in errorMessage, which the submit check reads,
 * so submit stays off until the expiry callback has accepted a date.
 */
package com.briretia.payment.v1.bind.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentEntityExtraData
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.utils.TextSanitizer
import com.briretia.paylater.utils.getBrandIconRes
import com.briretia.payment.v1.bind.data.BindPaymentMethodRepo
import com.briretia.payment.v1.link.form.CardData
import com.stripe.android.model.CardBrand
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass

class BindCardViewModel(
    override val repo: BindPaymentMethodRepo,
    private val userRepo: UserRepo
) : BaseAddPaymentMethodViewModel(repo, userRepo) {

    /**
     * Supplies isSupported for card numbers and the expiryFormat that decides how normalizeYear
     * reads the year.
     */
    private val cardValidator = BridgeConfig.instance.bankCardRules

    val cardBrandIcon = MutableLiveData(R.drawable.ic_bank_default)
    /**
     * Display name of the first brand Stripe matches for the current number, or null when none
     * matches; set only by updateCardBrand.
     */
    var cardBrandName: String? = null
        private set

    val submitEnabled = MutableLiveData<Boolean>()

    override val cardData = CardData()

    val bindCardData: CardData
        get() = cardData

    /**
     * Never reset, so the unsupported-card event fires at most once per view model instance.
     */
    private var cardNotSupportedReported = false
    private val cardBinBlackList: MutableList<String> = mutableListOf()

    /**
     * Holds only the last expiry validation error; card number errors are returned to the caller
     * instead and block submit through their own checks.
     */
    private var errorMessage: String? = null

    /**
     * Reads the blacklist from the first entity's extraData JSON. A missing entity, missing
     * extraData or failed parse yields an empty list, which still replaces any entries loaded
     * before.
     */
    fun getPaymentEntity() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.getPaymentEntity().asFlowResource().onSuccess { list ->
                val cardBinBlackList = list?.firstOrNull()?.extraData?.let {
                    runCatching {
                        GsonUtils.fromJson(it, PaymentEntityExtraData::class.java)?.cardBinBlackList
                    }.getOrNull()
                } ?: emptyList()
                this@BindCardViewModel.cardBinBlackList.clear()
                this@BindCardViewModel.cardBinBlackList.addAll(cardBinBlackList)
            }.collect()
        }
    }

    /**
     * A number is rejected if any blacklisted value appears anywhere in it, not only as a prefix;
     * a null number counts as supported.
     */
    private fun isCardSupported(): Boolean {
        for (value in cardBinBlackList) {
            if (cardData.cardNumber?.contains(value) == true) {
                return false
            }
        }
        return true
    }

    private fun normalizeYear(year: Int, now: Calendar): Int {
        // expiryFormat: month "[00]", year "[0000]"
        if (cardValidator.expiryFormat == "[00]{/}[0000]") {
            return year
        }
        // Other expiryFormats, e.g. "[00]{/}[00]": a two-digit year gets the current century
        return if (year in 0..99) {
            val yyyy = now.get(Calendar.YEAR).toString()
            val prefix = yyyy.substring(0, yyyy.length - 2)
            String.format(Locale.US, "%s%02d", prefix, year).toInt()
        } else {
            year
        }
    }

    private fun updateCardBrand(cardNumber: String?) {
        val brands = CardBrand.getCardBrands(cardNumber)
        cardBrandName = brands.firstOrNull()?.displayName
        cardBrandIcon.value = getBrandIconRes(cardBrandName)
    }

    /**
     * Returns the field's error text, or null when valid. Unlike the brand variant, it tracks the
     * incomplete-number event on every change and leaves the brand icon alone.
     */
    val onCardNumberChanged = { s: String ->
        cardData.cardNumber = TextSanitizer.stripSpacesAndDashes(s)
        val res = when {
            !isCardSupported() -> ViewUtils.getString(R.string.card_not_supported)
            !cardValidator.isSupported(cardData.cardNumber) -> {
                val msg = ViewUtils.getString(R.string.card_number_incomplete)
                EventHelper.trackEvent(
                    action = ActionOuterClass.Action.CardError,
                    params = mapOf("message" to msg)
                )
                msg
            }

            else -> null
        }
        updateSubmitEnabled()
        res
    }


    /**
     * Checks only the blacklist, not the bank card rules; those still gate submit through
     * updateSubmitEnabled.
     */
    val onCardNumberWithBrandChanged = { s: String ->
        cardData.cardNumber = TextSanitizer.stripSpacesAndDashes(s)
        val res = when {
            !isCardSupported() -> {
                val msg = ViewUtils.getString(R.string.card_not_supported)
                // Report the unsupported card only once
                if (!cardNotSupportedReported) {
                    EventHelper.trackEvent(
                        action = ActionOuterClass.Action.CardError,
                        params = mapOf("message" to msg)
                    )
                    cardNotSupportedReported = true
                }
                msg
            }
            else -> null
        }
        updateCardBrand(cardData.cardNumber)
        updateSubmitEnabled()
        res
    }

    private fun isValidMonth(month: Int?) = month in 1..12

    // 年 未来的任意一个月 或者 当年 未过期的月
    private fun isNotPastExpiry(month: Int?, year: Int?): Boolean {
        val current = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so in March it is 2: month 03 of this year passes and 02
        // fails. A null year becomes 0 and so fails.
        return normalizeYear(year ?: 0, current) > current.get(Calendar.YEAR) ||
                normalizeYear(year ?: 0, current) == current.get(Calendar.YEAR) &&
                (month ?: 0) > current.get(Calendar.MONTH)
    }

    /**
     * Splits on "/" and stores the parts even when they are invalid. For example, "1" keeps month
     * "1", clears the year and reports an invalid date, and "12/2" reads as a past year and fails.
     */
    val onExpiryChanged = { s: String? ->
        errorMessage = null
        if (s.isNullOrBlank()) {
            errorMessage = ViewUtils.getString(R.string.enter_valid_date)
        } else {
            val dateParts = s.split("/")
            if (dateParts.size < 2) {
                errorMessage = ViewUtils.getString(R.string.enter_valid_date)
                cardData.cardExpMonth = dateParts.firstOrNull()
                cardData.cardExpYear = null
            } else {
                cardData.cardExpMonth = dateParts[0]
                cardData.cardExpYear = dateParts[1]

                val month = cardData.cardExpMonth?.toIntOrNull()
                val year = cardData.cardExpYear?.toIntOrNull()

                when {
                    !isValidMonth(month) -> errorMessage =
                        ViewUtils.getString(R.string.enter_valid_month)

                    !isNotPastExpiry(month, year) -> errorMessage =
                        ViewUtils.getString(R.string.enter_future_data)
                }
            }
        }
        updateSubmitEnabled()
        errorMessage
    }


    val onNameChanged = { name: String ->
        cardData.nameOnCard = name
        updateSubmitEnabled()
        null
    }

    val onCvvChanged = { cvv: String ->
        cardData.cardCvv = cvv
        updateSubmitEnabled()
        null
    }

    /**
     * Submit also needs a two-digit month string and a two- or four-digit year string, so "1/27"
     * is rejected here even though onExpiryChanged accepts it.
     */
    private fun updateSubmitEnabled() {
        submitEnabled.value =
            isCardSupported() &&
                    cardValidator.isSupported(cardData.cardNumber) &&
                    !cardData.nameOnCard.isNullOrBlank() &&
                    errorMessage == null &&
                    cardData.cardExpMonth?.length == 2 &&
                    (cardData.cardExpYear?.length == 2 || cardData.cardExpYear?.length == 4) &&
                    !cardData.cardCvv.isNullOrBlank()
    }


}
