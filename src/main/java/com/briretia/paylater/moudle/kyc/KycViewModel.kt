package com.briretia.paylater.moudle.kyc

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.webview2.ServiceProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.network.vo.Resource
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.moudle.kyc.liveness.LivenessProvider
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo
import com.briretia.paylater.moudle.kyc.newocr.IdTypeResolver
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class KycViewModel(private val deviceInfoService: DeviceInfoService, private val enumTypesHelper: EnumTypesHelper) : BaseViewModel(), BaseKycInterface {

    override var modules: List<CreditApplicationModule>? = null

    override var userInfo: UserInfoForBuryPoint? = null

    private var bundle: Bundle? = null

    private val liveData = MutableLiveData<Any>()

    /**
     * Starts as two zero entries; setStepIds swaps in the caller's list and getStepIds hands it
     * back, so both sides share one mutable list.
     */
    override var stepIds: ArrayList<Int> = arrayListOf(0, 0)
    override var formStep: Int = 0
    private var moduleKey: String? = null

    /**
     * Atomic so concurrent callers can claim the flag with compareAndSet without a lock.
     */
    override val uploadingFlag = AtomicBoolean(false)


    /**
     * The last step is reached when the first and current step ids match (as ProcessKycResultHandle.isFinalSubmit reads them).
     */
    override val isFinalSubmit: Boolean
        get() = isStepUnchanged

    /** Nothing to prepare in the base; the form view models fill their fields. */
    override fun prepareSubmit() {}

    /** Clears the submitting mark set by markSubmitting. */
    override fun resetState() {
        uploadingFlag.set(false)
    }

    /** The 1-based step numbers in module order. */
    override fun getStepOrder(): List<Int> = modules?.indices?.map { it + 1 } ?: emptyList()

    override fun setModuleKey(moduleKey: String?) {
        this.moduleKey = moduleKey
    }

    /**
     * 上传设备数据
     */
    override suspend fun uploadDeviceData(scene: String, targetScene: String?, onSuccess: suspend () -> Unit) {
        // Waits for the upload's callback, then runs onSuccess in this coroutine.
        suspendCoroutine<Unit> { continuation ->
            deviceInfoService.uploadDeviceInfo(scene, targetScene) { continuation.resume(Unit) }
        }
        onSuccess()
    }

    /**
     * The submit flow as the form screens collect it (submitCurrentApplication typed to the
     * credit application result); null when this view model submits nothing.
     */
    @Suppress("UNCHECKED_CAST")
    val flowState: Flow<Resource<CreditApplicationResult?>>?
        get() = submitCurrentApplication() as Flow<Resource<CreditApplicationResult?>>?

    /** Number of steps on the toolbar's progress bar: one per module step. */
    val progress: Int
        get() = getStepOrder().size

    /** 0-based place of the current step among them (-1 when it is not one of them). */
    val pageCount: Int
        get() = getStepPosition()

    /** A flow entered through the new KYC flow entry hides the step progress. */
    val isFlowActive: Boolean
        get() = isKycNewFlowEntry()

    /** The ID type of the OCR step, resolved by initOcrState. */
    private var ocrIdType: IDType? = null

    /** The ID type the user's info holds, which the OCR step starts from. */
    fun ocrState(): String? = userInfo?.userInfo?.idType

    /** Resolves [idType] among the ID types that the current module's idType field offers. */
    fun initOcrState(idType: String?) {
        val resolver = IdTypeResolver(enumTypesHelper)
        resolver.parseIdTypes2(findField("idType"))
        ocrIdType = resolver.findIdType(idType)
    }

    fun idType(): IDType = ocrIdType ?: IDType("UNKNOWN", "")

    /** OCR cannot go on when no ID type the country knows could be resolved. */
    fun isOcrBlocked(idType: IDType): Boolean = idType.type == "UNKNOWN"

    /** The photo fields of the resolved ID type (under the idType field's related fields). */
    val frontField: ModuleField?
        get() = idTypePhotoField("icFrontPhotoPath")

    val backField: ModuleField?
        get() = idTypePhotoField("icBackPhotoPath")

    private fun idTypePhotoField(name: String): ModuleField? =
        findField("idType")?.relatedFields?.firstOrNull { it.relatedValue.split(";").contains(idType().type) }
            ?.fields?.firstOrNull { it.name == name }

    fun getBundle(): Bundle? {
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

    /**
     * Fetches the liveness licence (through the shown screen's services), runs the liveness check with it and answers with the check's
     * code and message.
     */
    fun startLivenessCheck(onResult: (code: String, message: String?) -> Unit) {
        val app = Utils.getApp()
        val livenessRepo = LivenessRepo(EntryPointAccessors.fromActivity(ActivityUtils.getTopActivity(), ServiceProvider::class.java).paymentRepo)
        val livenessService = EntryPointAccessors.fromApplication(app, LivenessProvider::class.java).getLivenessConfig()
        viewModelScope.launch {
            val result = livenessService.submitLivenessFrames(livenessRepo.fetchLivenessLicense())
            onResult(result.code, result.message)
        }
    }
}
