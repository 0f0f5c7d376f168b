/*
 * Holds the KYC page state shared by the flow: the credit application result, the module list,
 * tracking user info, the launch bundle, page position, an entry key and a processing flag. It
 * also forwards device-info syncing to the injected service.
 */
package com.briretia.paylater.moudle.kyc

import android.os.Bundle
import androidx.lifecycle.z_2
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.paylater.EnumTypesHelper
import java.util.concurrent.atomic.AtomicBoolean

open class BaseKycViewModel(
    private val deviceInfoService: DeviceInfoService,
    private val enumTypesHelper: EnumTypesHelper,
) : BaseViewModel(), BaseKycInterface {

    override val creditApplicationResult = z_2<CreditApplicationResult>()

    override var creditApplicationModules: List<CreditApplicationModule>? = null
        get() = field
        set(value) {
            field = value
        }

    override var userInfoForBuryPoint: UserInfoForBuryPoint? = null

    override var bundle: Bundle? = null
    /**
     * Starts as two zeros.
     */
    override var indexList = arrayListOf(0, 0)
    override var pageIndex = 0
    override var entryKey: String? = null
    /**
     * Starts false; being atomic, it can be tested and set in one step from different threads.
     */
    override val processing = AtomicBoolean(false)

    /**
     * Passes the event, status and block unchanged to the service.
     */
    override suspend fun syncDeviceInfo(event: String, status: String?, block: suspend () -> Unit) {
        deviceInfoService.syncDeviceInfo(event, status, block)
    }

    fun isNewFlowEntry(): Boolean {
        // Returns false when the bundle is null or lacks the flag, because the null-safe read then
        // gives null, which is not equal to true.
        return bundle?.getBoolean("KYC_NEW_FLOW_ENTRY", false) == true
    }
}
