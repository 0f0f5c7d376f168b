/*
 * Exposes a location-fetch timeout from cached global config and launches device-info uploads in
 * the ViewModel's scope, so an upload still running is cancelled when the ViewModel is cleared.
 */
package com.briretia.paylater.moudle.payment.confirm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.paylater.challenge.ChallengeRepo
import com.briretia.paylater.moudle.payment.repo.PaymentRepo
import kotlinx.coroutines.launch

class FlutterConfirmPaymentViewModel(
    private val paymentRepo: PaymentRepo,
    private val userRepo: UserRepo,
    private val challengeRepo: ChallengeRepo,
    private var deviceInfoService: DeviceInfoService,
    private val savedStateHandle: SavedStateHandle,
    globalConfigUtil: GlobalConfigUtil,
) : BaseViewModel() {

    /**
     * Read once at construction; 5000 is used when no config is cached or its timeout is null.
     */
    val locationFetchTimeout: Int = globalConfigUtil.getCachedConfig()?.locationFetchTimeout ?: 5000

    fun uploadDeviceData(eventType: String?, eventId: String?) {
        viewModelScope.launch {
            // A null type takes the service's default; a null eventId is passed on unchanged.
            val eventType = eventType ?: DeviceInfoService.getDefaultEventType()
            deviceInfoService.uploadDeviceInfo(eventType, eventId)
        }
    }
}
