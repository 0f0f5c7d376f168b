/*
 * View model for payment confirmation that holds the payment, user and challenge repositories,
 * device info and saved state. It exposes a location fetch timeout read once from the cached
 * global config.
 */
package com.briretia.paylater.moudle.payment.confirm

import androidx.lifecycle.SavedStateHandle
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.paylater.challenge.ChallengeRepo
import com.briretia.paylater.moudle.payment.repo.PaymentRepo

class PaymentConfirmViewModel(
    private val paymentRepo: PaymentRepo,
    private val userRepo: UserRepo,
    private val challengeRepo: ChallengeRepo,
    private var deviceInfoService: DeviceInfoService,
    private val savedStateHandle: SavedStateHandle,
    globalConfigUtil: GlobalConfigUtil,
) : BaseViewModel() {
    /**
     * Falls back to 5000 when there is no cached config or its timeout is null. The value is read
     * once at construction and never refreshed.
     */
    val locationFetchTimeout = globalConfigUtil.getCachedConfig()?.locationFetchTimeout ?: 5000
}
