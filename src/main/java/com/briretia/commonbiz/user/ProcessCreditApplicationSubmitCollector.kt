/*
 * Handles each Resource from a credit application submission flow, switching to the main
 * dispatcher before branching on its status.
 */
package com.briretia.commonbiz.user

import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Dispatchers

internal class ProcessCreditApplicationSubmitCollector(
    callback: ProcessCreditApplicationCallBack?
) : FlowCollector<Resource<CreditApplicationResult>> {
    override suspend fun emit(value: Resource<CreditApplicationResult>) {
        handleResource(value)
    }

    private suspend fun handleResource(resource: Resource<CreditApplicationResult>) {
        // Because withContext suspends until its block finishes, the next upstream value is not
        // handled before this one.
        withContext(Dispatchers.Main) {
            // Any status other than SUCCESS, FAILED or RUNNING reaches the empty else branch and
            // is ignored.
            when (resource.status) {
                Status.SUCCESS -> {
                    throw NullPointerException()

                }

                Status.FAILED ->
                    throw NullPointerException()

                Status.RUNNING -> {
                   throw NullPointerException()
                }

                else -> {}
            }
        }

    }
}
