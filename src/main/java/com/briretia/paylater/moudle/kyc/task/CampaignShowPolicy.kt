/*
 * A KycTask that passes the incoming module list to the enum types helper and then reports success
 * with Unit. As a result, a task that follows it in a chain receives Unit rather than the modules.
 */
package com.briretia.paylater.moudle.kyc.task

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.paylater.EnumTypesHelper

class CampaignShowPolicy(
    private val enumTypesHelper: EnumTypesHelper
) : KycTask {

    override suspend fun execute(input: Any?, context: TaskContext): Result2 {
        // A null input stays null, but an input of any other non-list type throws
        // ClassCastException, which is not caught here.
        val moduleData = input as List<*>?
        return submit(moduleData, context)
    }

    suspend fun submit(moduleData: List<*>?, context: TaskContext): Result2 {
        // 刷新enum配置数据
        @Suppress("UNCHECKED_CAST")
        enumTypesHelper.fetchEnumTypesIfNeeded(arrayOf(moduleData as List<CreditApplicationModule?>?), true, false)
        return Result2.Success2(Unit)
    }

}
