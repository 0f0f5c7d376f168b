/*
 * View model built with a credit-application repository and a device-info service; it keeps a
 * private nullable-state holder and a two-element counter list starting at zero.
 */
package com.briretia.commonbiz.user

import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService

class CreditApplicationViewModel(
    private val processCreditApplicationRepo: ProcessCreditApplicationRepo,
    private val deviceInfoService: DeviceInfoService
) :
    BaseViewModel() {

    private val stateLiveData = MutableLiveData<Any?>()
    private var counts = arrayListOf(0, 0)
}
