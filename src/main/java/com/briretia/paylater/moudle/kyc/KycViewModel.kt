package com.briretia.paylater.moudle.kyc

import android.os.Bundle
import androidx.lifecycle.D_2
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.paylater.EnumTypesHelper
import java.util.concurrent.atomic.AtomicBoolean

open class KycViewModel(private val deviceInfoService: DeviceInfoService, private val enumTypesHelper: EnumTypesHelper) : BaseViewModel(), BaseKycInterface {

    private var modules: List<CreditApplicationModule>? = null

    private var buryPointInfo: UserInfoForBuryPoint? = null

    private var bundle: Bundle? = null

    private val liveData = D_2<Any>()

    /**
     * Starts as two zero entries; setStepIds swaps in the caller's list and getStepIds hands it
     * back, so both sides share one mutable list.
     */
    private var stepIds: ArrayList<Int> = arrayListOf(0, 0)
    private var formStep: Int = 0
    private var moduleKey: String? = null

    /**
     * Atomic so concurrent callers can claim the flag with compareAndSet without a lock.
     */
    override val uploadingFlag = AtomicBoolean(false)


    override fun getStepIds(): ArrayList<Int> {
        return stepIds
    }

    override fun setStepIds(stepIds: ArrayList<Int>) {
        this.stepIds = stepIds
    }

    override fun setFormStep(formStep: Int) {
        this.formStep = formStep
    }

    override fun setModuleKey(moduleKey: String?) {
        this.moduleKey = moduleKey
    }

    override fun getModules(): List<CreditApplicationModule>? {
        return modules
    }

    override fun setModules(modules: List<CreditApplicationModule>?) {
        this.modules = modules
    }

    /**
     * 上传设备数据
     */
    override suspend fun postDeviceData(type: String, data: String, callback: (Any?) -> Unit) {
        deviceInfoService.uploadDeviceData(type, data, callback)
    }

    override fun getUserInfo(): UserInfoForBuryPoint? {
        return buryPointInfo
    }

    override fun setUserInfo(userInfo: UserInfoForBuryPoint?) {
        buryPointInfo = userInfo
    }

    override fun getBundle(): Bundle? {
        return bundle
    }

    fun isKycNewFlowEntry(): Boolean {
        // False both when no bundle has been restored and when the key is absent.
        return getBundle()?.getBoolean("KYC_NEW_FLOW_ENTRY", false) ?: false
    }

    /**
     * Keeps the bundle reference; getBundle and isKycNewFlowEntry read from it.
     */
    override fun restoreState(bundle: Bundle?) {
        this.bundle = bundle
    }

}
