/*
 * Hands the repository's status-check flow to the UI after asFlowResource turns each ApiResponse
 * into a Resource. The ViewModel keeps no state of its own.
 */
package com.briretia.paylater.moudle.auditing

import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.CheckCreditApplicationResult
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.asFlowResource
import kotlinx.coroutines.flow.Flow

class AuditingViewModel(private val auditingRepo: AuditingRepo): BaseViewModel() {


    fun fetchCreditOrderStatus(creditApplicationId: String?, type: String?):  Flow<Resource<CheckCreditApplicationResult>> {
        return auditingRepo.fetchCreditOrderStatus(creditApplicationId, type).asFlowResource()
    }

}
