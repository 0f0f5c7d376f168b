/*
 * Builds the personal-info step of a credit application from the inherited modules list. It
 * exposes the "PERSONAL_INFO" module's selfie, IC number, gender and date-of-birth fields one by
 * one and the remaining fields as a list. The applicationInfo getter turns the current field
 * values into a submit payload, and createSubmitFlow sends it through bnplSubmit as a flow
 * resource.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal

import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.moudle.kyc.KycViewModel

class NdidPersonalInfoSubmitter(
    private val processCreditApplicationRepo: ProcessCreditApplicationRepo,
    private val service: DeviceInfoService,
    enumTypesHelper: EnumTypesHelper
) : KycViewModel(service,enumTypesHelper) {
    override val currentModule: CreditApplicationModule?
        get() {
        return modules?.firstOrNull { it.module == "PERSONAL_INFO" }
    }

    fun getSelfiePhotoField(): ModuleField? {
        return currentModule?.fields?.firstOrNull { it.name == "selfiePhotoPath" }
    }

    fun getIcNumberField(): ModuleField? {
        return currentModule?.fields?.firstOrNull { it.name == "icNumber" }
    }

    fun getGenderField(): ModuleField? {
        return currentModule?.fields?.firstOrNull { it.name == "gender" }
    }

    fun getOtherFields(): List<ModuleField>? {
        // The excluded names match the four single-field getters, so a field named in a new getter
        // must also be added here. Returns null when no personal-info module exists.
        return currentModule?.fields?.filter { it.name !in listOf<String>("selfiePhotoPath", "icNumber", "dateOfBirth","gender")  }
    }

    fun getDateOfBirthField(): ModuleField? {
        return currentModule?.fields?.firstOrNull { it.name == "dateOfBirth" }
    }

    override val applicationInfo: ApplicationInfo
        get() {
        val module = currentModule
        val fields = module?.fields
        val params = linkedMapOf<String, Any?>()
        params["creditApplicationId"] = userInfo?.creditApplicationId.orEmpty()

        if (fields != null) {
            // Fields with an empty upload value are left out of the payload. A field named
            // creditApplicationId would overwrite the entry set above.
            fields.filter { it.uploadValueReal.isNotEmpty() }.forEach {
                params[it.name] = it.uploadValueReal
            }
        }

        val extraModule = userInfo?.extraModule
        val extraModuleParams = linkedMapOf<String, Any?>()
        extraModuleParams["module"] = extraModule?.module.orEmpty()
        extraModuleParams["moduleId"] = extraModule?.moduleId.orEmpty()
        // There is always exactly one entry here, holding empty strings when extraModule is null.
        params["modules"] = mutableListOf(extraModuleParams)

        // The map is serialized and parsed back, so keys reach ApplicationInfo by their JSON
        // names.
        val json = GsonUtils.toJson3(params)
        return GsonUtils.fromJson(json, ApplicationInfo::class.java)
    }

    override fun createSubmitFlow(applicationInfo: ApplicationInfo) =
        processCreditApplicationRepo.bnplSubmit(applicationInfo).asFlowResource()
}
