/*
 * Adapts the shared KYC view model to the card flow. Submission goes through CardRepo, and its raw
 * response flow is converted into a Resource flow. The liveness license request is passed straight
 * through to LivenessRepo.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.card

import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.commonbiz.network.LicenseResult
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.asFlowResource
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.moudle.kyc.liveness.LivenessRepo
import com.briretia.paylater.moudle.kyc.KycViewModel
import kotlinx.coroutines.flow.Flow

open class CardKycViewModel(
    processCreditApplicationRepo: ProcessCreditApplicationRepo,
    private val cardRepo: CardRepo,
    service: DeviceInfoService,
    private val livenessRepo: LivenessRepo,
    enumTypesHelper: EnumTypesHelper
) : KycViewModel(
    service,
    enumTypesHelper
) {

    override fun createSubmitFlow(applicationInfo: ApplicationInfo): Flow<Resource<CreditApplicationResult?>> {
        // The submitting state is set before the flow exists. In CardRepo's default submit, the
        // network request waits until the returned flow is collected.
        markSubmitting()
        return cardRepo.submit(applicationInfo).asFlowResource()
    }

    suspend fun fetchLicense(): Flow<ApiResponse<LicenseResult?>> = livenessRepo.fetchLivenessLicense()

}
