/*
 * Builds and sends the submission for the credit application module named "DOPA". submit first
 * calls beforeSubmit from the base class. It then builds the request from the current field values
 * and hands it to the repository, returning a Flow of Resource for the caller to collect. Field
 * values are read only when the request is built, so they must be filled in before submit is
 * called.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.NDIDCreditApplicationResult
import com.briretia.commonbiz.network.NDIDSubmitReq
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.toJsonString
import com.briretia.core.utils.toModel
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.moudle.kyc.BaseKycViewModel
import kotlinx.coroutines.flow.Flow

class NDIDDOPAKycViewModel constructor(
    private val creditApplicationRepo: NDIDCreditApplicationRepo,
    private val deviceInfoService: DeviceInfoService,
    enumTypesHelper: EnumTypesHelper
) : BaseKycViewModel(deviceInfoService, enumTypesHelper) {

    /**
     * Fields with an empty uploadValueReal are left out. For example, fields a="x" and b="" give
     * {creditApplicationId, moduleId, applicationData: {a: "x"}}. With no DOPA module, moduleId is
     * "" and applicationData is empty.
     */
    private fun buildSubmitRequest(): NDIDSubmitReq {
        val module = getCurrentModule()
        val fields = module?.fields
        val map = mutableMapOf<String, Any>()
        map["creditApplicationId"] = getUserInfoForBuryPoint()?.creditApplicationId ?: ""
        map["moduleId"] = module?.moduleId ?: ""
        val applicationData = mutableMapOf<String, String>()
        fields?.filter { it.uploadValueReal.isNotEmpty() }?.forEach { field ->
            applicationData[field.name] = field.uploadValueReal
        }
        map["applicationData"] = applicationData
        // The map is turned into the typed request by a JSON round-trip, so its keys must match
        // the property names of NDIDSubmitReq.
        val jsonString = map.toJsonString()
        return jsonString.toModel(NDIDSubmitReq::class.java)
    }

    fun submitRequest(applicationInfo: NDIDSubmitReq): Flow<Resource<NDIDCreditApplicationResult>> =
        creditApplicationRepo.submit(applicationInfo).asFlowResource()

    /**
     * beforeSubmit runs before the request is built, so anything it changes in the module state is
     * included in the payload.
     */
    fun submit(): Flow<Resource<NDIDCreditApplicationResult>> {
        beforeSubmit()
        return submitRequest(buildSubmitRequest())
    }

    override fun getCurrentModule(): CreditApplicationModule? {
        // Takes the first module whose module equals "DOPA". Returns null if the module list is
        // null or has no match.
        return getCreditApplicationModules()?.find { it.module == "DOPA" }
    }
}
