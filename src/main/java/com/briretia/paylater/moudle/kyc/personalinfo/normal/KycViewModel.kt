/*
 * Picks which repository call submits a KYC credit application, based on the user's business line,
 * and wraps the result as a Flow of Resource. getCreditApplicationFlow gets the application info,
 * calling reload() first unless the current module is LIVENESS_CHECKING, and passes it to
 * fetchCreditApplication. fetchCreditApplication then calls reload() and dispatches by business
 * line.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.normal

import androidx.lifecycle.SavedStateHandle
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.asFlowResource
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.moudle.kyc.BaseKycViewModel
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class KycViewModel(
    private val processCreditApplicationRepo: ProcessCreditApplicationRepo,
    private val service: DeviceInfoService,
    enumTypesHelper: EnumTypesHelper,
    private val savedStateHandle: SavedStateHandle,
) : BaseKycViewModel(service, enumTypesHelper) {

    override fun getCreditApplicationFlow(): Flow<Resource<CreditApplicationResult>> {
        //当状态为LIVENESS_CHECKING时，直接取上次的applicationInfo进行submit
        if (getCurrentModule()?.module != "LIVENESS_CHECKING") {
            reload()
        }
        // getApplicationInfo() is evaluated here, before fetchCreditApplication runs its own
        // reload(). The argument therefore reflects the state at this point.
        return fetchCreditApplication(getApplicationInfo())
    }

    override fun fetchCreditApplication(applicationInfo: ApplicationInfo): Flow<Resource<CreditApplicationResult>> {
        reload()

        Timber.a.a("businessLine = ${getUserInfoForBuryPoint()?.businessLine}")

        // "CASH" and "CARD" each have their own repo call. A null user info, a null business line
        // or any other value falls through to processCreditApplication.
        return when (getUserInfoForBuryPoint()?.businessLine) {
            "CASH" -> processCreditApplicationRepo.processCashApplication(applicationInfo).asFlowResource()
            "CARD" -> processCreditApplicationRepo.processCardApplication(applicationInfo).asFlowResource()
            else -> processCreditApplicationRepo.processCreditApplication(applicationInfo).asFlowResource()
        }
    }
}
