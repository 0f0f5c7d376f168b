package com.briretia.paylater.moudle.payment.result.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.RecommendedMerchantBrand
import com.briretia.paylater.moudle.payment.result.data.PaymentRecommendationRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The payment result page's state: the order it shows (id, reference, amount), the button text
 * and the merchant brands recommended for the order.
 */
open class BasePaymentResultViewModel(private val repoPayment: PaymentRecommendationRepo) : BaseViewModel() {

    var orderId: String? = null
    var reference: String? = null
    var amount: String? = null

    /** The confirm button's text. */
    val textLiveData = MutableLiveData<String>()

    /** The recommended brands; a failed or empty answer gives an empty list. */
    val promoItems = MutableLiveData<List<RecommendedMerchantBrand>>()

    fun fetchPromos() {
        viewModelScope.launch {
            repoPayment.getPaymentPageRecommendations(orderId.orEmpty(), reference.orEmpty())
                .catch { promoItems.value = emptyList() }
                .collect { response ->
                    promoItems.value = response.data?.recommendations?.mapNotNull { it.merchantBrand }.orEmpty()
                }
        }
    }
}
