/*
 * Builds and sends the submission for the DOPA module of a credit application. createSubmitFlow
 * calls prepareSubmit first, then builds the request from the DOPA module's fields, then passes it
 * to the repo as a flow resource. The request is a nested map turned into NDIDSubmitReq through a
 * Gson JSON round trip.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.NDIDSubmitReq
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.moudle.kyc.KycViewModel

class NDIDDOPAPersonalInfoViewModel(
    private val processCreditApplicationRepo: NDIDCreditApplicationRepo,
    private val service: DeviceInfoService,
    enumTypesHelper: EnumTypesHelper,
) : KycViewModel(service, enumTypesHelper){
    fun getDopaModule(): CreditApplicationModule? {
        // Returns the first module named "DOPA", or null if modules is null or none matches.
        return modules?.find { it.module == "DOPA" }
    }

    /**
     * Map keys must match NDIDSubmitReq's JSON field names, because conversion goes through toJson
     * then fromJson. Unmatched keys are dropped silently.
     */
    private fun buildSubmitRequest(): NDIDSubmitReq {
        val module = getDopaModule()
        val moduleFields = module?.fields
        // 直接基于实体拼接一个接口所需的map
        val finalMap = mutableMapOf<String, Any?>().apply {
            // Missing ids are sent as empty strings rather than null.
            put("creditApplicationId", userInfo?.creditApplicationId.orEmpty())
            put("moduleId", module?.moduleId.orEmpty())

            val dataMap = mutableMapOf<String, Any?>().apply {
                // Fields with an empty uploadValueReal are left out. If two fields share a name,
                // the later one overwrites the earlier.
                moduleFields?.filter { it.uploadValueReal.isNotEmpty() }
                    ?.forEach { item -> put(item.name, item.uploadValueReal) }
            }
            put("applicationData", dataMap)
        }
        // 转为接口模型
        return GsonUtils.fromJson(GsonUtils.toJson(finalMap), NDIDSubmitReq::class.java)
    }

    /**
     * Public, so a caller can send a prebuilt request without going through prepareSubmit.
     */
    fun submitRequest(applicationInfo: NDIDSubmitReq) = processCreditApplicationRepo.submit(applicationInfo).asFlowResource()

    fun createSubmitFlow() = run {
        // Must run before buildSubmitRequest, since the request reads module fields at the moment
        // it is built.
        prepareSubmit()
        val applicationInfo = buildSubmitRequest()
        submitRequest(applicationInfo)
    }
}
