/*
 * Drives the payment success page: it exposes a points tip object, reads once whether the country
 * has the BNPL feature, and runs a ten-second countdown back to the merchant. The countdown writes
 * each tick's text into the inherited textLiveData and calls the caller's callback when the count
 * reaches zero.
 */
package com.briretia.paylater.moudle.payment.result.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.ViewMyPoints
import com.briretia.core.bridge.AppConfig
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.payment.result.data.PaymentRecommendationRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class PaymentSuccessViewModel constructor(
    globalConfigUtil: GlobalConfigUtil,
    repoPayment: PaymentRecommendationRepo
) : BasePaymentResultViewModel(repoPayment) {

    /** The points tip the success page fills in and shows in its points dialog. */
    val myPoints = ViewMyPoints()

    private val loadingLiveData = MutableLiveData<Boolean>()
    private val messageLiveData = MutableLiveData("")
    /**
     * Read once when the view model is built, so isBnplEnabled returns the same answer for the
     * whole life of the view model.
     */
    private val bnplEnabled: Boolean =
        BridgeConfig.getInstance().country.isFeatureEnabled("BNPL")

    fun isBnplEnabled(): Boolean {
        return bnplEnabled
    }

    /**
     * 开始倒数
     */
    fun startCountdown(onCountDownFinishListener: () -> Unit) {
        // Tied to viewModelScope, so the countdown is cancelled when the view model is cleared.
        // Each call starts another countdown that runs alongside any earlier one.
        viewModelScope.launch {
            flow {
                // Each value waits one second before it is emitted. The page shows 10 after the
                // first second and 0 after eleven seconds.
                for (i in 10 downTo 0) {
                    delay(1000)
                    emit(i)
                }
            }.flowOn(Dispatchers.Default)
                .collect {
                    textLiveData.value =
                        ViewUtils.getString(
                            R.string.back_to_merchant,
                            it
                        )
                    // Fires exactly once for each countdown, on the final tick.
                    if (it == 0) {
                        onCountDownFinishListener.invoke()
                    }
                }
        }
    }

}
