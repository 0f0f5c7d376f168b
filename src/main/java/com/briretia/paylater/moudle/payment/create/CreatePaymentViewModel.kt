/*
 * Backs a create-payment screen by checking the entered amount against the cached global config
 * and publishing the result as LiveData for the view. That LiveData covers colours, hint or error
 * text, button state and a separate validity flag. A merchant id passed to emitMerchantId triggers
 * a merchant-info fetch whose result becomes paymentData. createPayment reads the parsed amount,
 * the config currency and the id from that loaded data. It therefore needs a successful fetch
 * before it is called.
 */
package com.briretia.paylater.moudle.payment.create

import android.text.Editable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.CreatePaymentResp
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.payment.repo.PaymentRepo
import com.briretia.paylater.utils.CurrencyUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class CreatePaymentViewModel(
    private val paymentRepo: PaymentRepo,
    private val globalConfigUtil: GlobalConfigUtil
) : BaseViewModel() {
    val amount = MutableLiveData<String>()
    val errorText = MutableLiveData<String>()

    private var focused = false

    /**
     * The config is read once when the view model is built, so later changes to the cache are not
     * seen here.
     */
    val globalConfig = globalConfigUtil.getCachedConfig()

    val validState = MutableLiveData<Boolean>()

    val grayTextColor = MutableLiveData<Int>(ViewUtils.getColor(R.color.text_bright_light_gray))

    val lineColor = MutableLiveData<Int>(ViewUtils.getColor(R.color.input_line_default))

    val blackTextColor = MutableLiveData<Int>(ViewUtils.getColor(R.color.dark_black))

    /**
     * A replay of 1 lets paymentData, which only collects while it is observed, still receive the
     * latest id when observation starts after the emit.
     */
    private val merchantIdFlow = MutableSharedFlow<String>(1)

    /**
     * flatMapLatest cancels an unfinished fetch when a new id arrives, so only the newest
     * merchant's info is published.
     */
    val paymentData = merchantIdFlow.flatMapLatest {
        paymentRepo.fetchMerchantInfoFlow(it)
            .asFlowResource()
    }.asLiveData()

    val enabled = MutableLiveData(false)

    /**
     * The Editable argument is ignored; validation reads the amount LiveData instead.
     */
    fun onAmountChanged(s: Editable?) {
        validateAmount()
    }

    fun emitMerchantId(merchantId: String) {
        viewModelScope.launch {
            merchantIdFlow.emit(merchantId)
        }
    }

    fun onFocusChanged(v: View, hasFocus: Boolean) {
        focused = hasFocus
        validateAmount()
    }

    /**
     * The !! chain throws when the merchant info has not loaded or has no id. The currency falls
     * back to "" when there is no cached config.
     */
    fun createPayment(): Flow<ApiResponse<CreatePaymentResp>> {
        val amountStr = BridgeConfig.getInstance().numberFormatter.parseAmount(amount.value)
        return paymentRepo.createPayment(
            amount = amountStr,
            currency = globalConfig?.currency ?: "",
            merchantId = paymentData.value!!.data!!.id!!
        )
    }

    /**
     * This chooses one of three states. An empty amount gives the neutral minimum hint, an amount
     * below minSpend gives the error state, and any other amount gives the instalment hint. It
     * sets LiveData values directly, so it must run on the main thread.
     */
    fun validateAmount(): Boolean {
        try {
            if (amount.value.isNullOrEmpty()) {
                enabled.value = false
                lineColor.value = if (focused) {
                    ViewUtils.getColor(R.color.input_line_focus)
                } else {
                    ViewUtils.getColor(R.color.input_line_default)
                }
                blackTextColor.value = ViewUtils.getColor(R.color.text_dark_black)
                errorText.value = ViewUtils.getString(
                    R.string.payment_minimum_hint,
                    CurrencyUtils.formatCurrencyDecimal(
                        globalConfig?.currency ?: "",
                        globalConfig?.minSpend ?: 0
                    )
                )
                grayTextColor.value = ViewUtils.getColor(R.color.text_bright_light_gray)
                // validState uses postValue, so observers see it only after the fields set
                // synchronously above.
                validState.postValue(false)
            } else {
                val amountDouble =
                    BridgeConfig.getInstance().numberFormatter.parseAmount(amount.value)
                // For example, with minSpend 50, an input of 49.99 lands here and the line and
                // helper text turn to the error colour.
                if (amountDouble < (globalConfig?.minSpend ?: 0.0)) {
                    enabled.value = false
                    lineColor.value = ViewUtils.getColor(R.color.text_error)
                    errorText.value = ViewUtils.getString(
                        R.string.payment_minimum_error,
                        CurrencyUtils.formatCurrencyDecimal(
                            globalConfig?.currency ?: "",
                            globalConfig?.minSpend ?: 0
                        )
                    )
                    grayTextColor.value = ViewUtils.getColor(R.color.text_error)
                    validState.postValue(false)
                } else {
                    enabled.value = true
                    // The count falls back to 3 when the config is missing. For example, an amount
                    // of 300 gives 100 per instalment.
                    val all = globalConfig?.numberOfInstallments ?: 3
                    val installmentAmount = amountDouble / all
                    lineColor.value = if (focused) {
                        ViewUtils.getColor(R.color.input_line_focus)
                    } else {
                        ViewUtils.getColor(R.color.input_line_default)
                    }
                    // The text stays empty when the instalment hint is disabled, which clears any
                    // earlier minimum hint or error.
                    var builder = ""
                    if (BridgeConfig.getInstance().commonConfig.isInstalmentHintEnabled()) {
                        val amount = if (BridgeConfig.getInstance().commonConfig.useCurrencyFormat()) {
                            CurrencyUtils.formatCurrency(
                                globalConfig?.currency ?: "",
                                installmentAmount
                            )
                        } else {
                            // This uses the currency symbol plus two decimals, so 100.0 shows as
                            // the symbol followed by "100.00". String.format applies the device's
                            // default locale here.
                            CurrencyUtils.currencySymbol(globalConfig?.currency) +
                                String.format("%.2f", installmentAmount)
                        }
                        builder = ViewUtils.getString(R.string.payment_instalments_hint, amount, all.toString())
                    }
                    errorText.value = builder
                    grayTextColor.value = ViewUtils.getColor(R.color.text_bright_light_gray)
                    validState.postValue(true)
                }
            }
        } catch (e: Throwable) {
            // Parse or formatting failures are logged and swallowed, disabling the action and
            // leaving every other field as it was before.
            enabled.value = false
            try {
                Timber.e(e)
            } catch (e1: Throwable) {
                // Logging failures are ignored
            }
        }
        // `enabled` starts as false and is never set to null, so the cast holds. After an
        // exception it returns false.
        return enabled.value as Boolean
    }
}
