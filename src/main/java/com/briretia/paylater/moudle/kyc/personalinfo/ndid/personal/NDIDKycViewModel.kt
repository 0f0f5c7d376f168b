/*
 * Handles the "PERSONAL_INFO" module of an NDID credit application. Finders pick out the icNumber,
 * dateOfBirth, gender and selfiePhotoPath fields, and getRemainingFields returns every other
 * field. getApplicationInfo flattens the non-empty field values into one request, and
 * fetchCreditApplication sends it through the repository as a Flow of Resource. Every lookup calls
 * getCurrentModule again, so results follow the latest module list and are not cached.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal

import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.toJsonString
import com.briretia.core.utils.toModel
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.moudle.kyc.BaseKycViewModel
import kotlinx.coroutines.flow.Flow

class NDIDKycViewModel constructor(
    private val creditApplicationRepo: ProcessCreditApplicationRepo,
    private val deviceInfoService: DeviceInfoService,
    enumTypesHelper: EnumTypesHelper
) : BaseKycViewModel(deviceInfoService, enumTypesHelper) {
    override fun getCurrentModule(): CreditApplicationModule? {
        return getCreditApplicationModules()?.find { it.module == "PERSONAL_INFO" }
    }

    /**
     * Returns the first field named "icNumber". Returns null if the module is missing, its fields
     * are null or nothing matches. The next three finders work the same way for their own names.
     */
    fun findIcNumberField(): ModuleField? {
        return getCurrentModule()?.let { bnkModule ->
            bnkModule.fields?.firstOrNull { it.name == "icNumber" }
        }
    }

    fun findDateOfBirthField(): ModuleField? {
        return getCurrentModule()?.let { bnkModule ->
            bnkModule.fields?.firstOrNull { it.name == "dateOfBirth" }
        }
    }

    fun findGenderField(): ModuleField? {
        return getCurrentModule()?.let { bnkModule ->
            bnkModule.fields?.firstOrNull { it.name == "gender" }
        }
    }

    fun findSelfiePhotoField(): ModuleField? {
        return getCurrentModule()?.let { bnkModule ->
            bnkModule.fields?.firstOrNull { it.name == "selfiePhotoPath" }
        }
    }

    /**
     * The exclusion list must name the same four fields as the finders above, or a field would be
     * shown twice or not at all. The original field order is kept, and the result is null when the
     * module or its fields are null.
     */
    fun getRemainingFields(): List<ModuleField>? {
        return getCurrentModule()?.let { bnkModule ->
            bnkModule.fields?.filter { field ->
                field.name !in listOf("selfiePhotoPath", "icNumber", "dateOfBirth", "gender")
            }
        }
    }

    /**
     * Unlike the DOPA request, field values sit at the top level next to creditApplicationId. For
     * example, gender="M" and icNumber="" give {creditApplicationId, gender: "M", modules:
     * [{module, moduleId}]}.
     */
    override fun getApplicationInfo(): ApplicationInfo {
        val module = getCurrentModule()
        val fields = module?.fields
        val map = mutableMapOf<String, Any>()
        map["creditApplicationId"] = getUserInfoForBuryPoint()?.creditApplicationId ?: ""
        // These entries are written after creditApplicationId, so a field with that name would
        // overwrite it. The "modules" entry set later would in turn override a field named
        // "modules".
        fields?.filter { it.uploadValueReal.isNotEmpty() }?.forEach { field ->
            map[field.name] = field.uploadValueReal
        }
        val modules = mutableListOf<Any>()

        val moduleMap = mutableMapOf<String, String>()
        // modules always holds exactly one entry, taken from extraModule. When extraModule is
        // missing, its module and moduleId are empty strings.
        val extraModule = getUserInfoForBuryPoint()?.extraModule
        moduleMap["module"] = extraModule?.module ?: ""
        moduleMap["moduleId"] = extraModule?.moduleId ?: ""
        modules.add(moduleMap)
        map["modules"] = modules
        val jsonString = map.toJsonString()
        return jsonString.toModel(ApplicationInfo::class.java)
    }

    /**
     * Sends the request through the repository and wraps the call as a Flow of Resource for the
     * base class and the caller to collect.
     */
    override fun fetchCreditApplication(applicationInfo: ApplicationInfo): Flow<Resource<CreditApplicationResult>> {
        return creditApplicationRepo.processCreditApplication(applicationInfo).asFlowResource()
    }
}
