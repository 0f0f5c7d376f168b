/*
 * Submits the current credit application through the repository call that matches the user's
 * business line, and returns the outcome as a Flow of Resource. currentModule, applicationInfo and
 * userInfo are inherited from KycViewModel.
 */
package paylater.kyc

import androidx.lifecycle.SavedStateHandle
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.asFlowResource
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.moudle.kyc.KycViewModel
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class CreditApplicationViewModel constructor(
    private val processCreditApplicationRepo: ProcessCreditApplicationRepo,
    private val service: DeviceInfoService,
    enumTypesHelper: EnumTypesHelper,
    private val savedStateHandle: SavedStateHandle
) : KycViewModel(service, enumTypesHelper) {
    override fun submitCurrentApplication(): Flow<Resource<out CreditApplicationResult?>> {
        // During the LIVENESS_CHECKING module this call skips prepareSubmit, but createSubmitFlow
        // still runs it before any submission.
        if (currentModule?.module != "LIVENESS_CHECKING") {
            prepareSubmit()
        }
        return createSubmitFlow(applicationInfo)
    }

    override fun createSubmitFlow(applicationInfo: ApplicationInfo): Flow<Resource<out CreditApplicationResult?>> {
        prepareSubmit()
        Timber.d("businessLine = ${userInfo?.businessLine}")
        // CASH and CARD have their own repository calls. Any other value, including a null
        // userInfo or business line, goes to bnplSubmit.
        return when (userInfo?.businessLine) {
            "CASH" -> {
                processCreditApplicationRepo.cashSubmit(applicationInfo).asFlowResource()
            }
            "CARD" -> {
                processCreditApplicationRepo.cardSubmit(applicationInfo).asFlowResource()
            }
            else -> {
                processCreditApplicationRepo.bnplSubmit(applicationInfo).asFlowResource()
            }
        }
    }
}
