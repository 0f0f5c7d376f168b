/*
 * Turns a matrix of credit application modules into flow pages through the injected builder, first
 * reading the flow and its JSON extra from the context bundle. The builder reports each page's
 * data through a callback that fills a map keyed by page id, and the result carries the pages with
 * that map.
 */
package com.briretia.paylater.moudle.kyc.task

import android.os.Build
import com.briretia.commonbiz.network.CreditApplicationFlow
import com.briretia.commonbiz.network.CreditApplicationFlowExtra
import com.briretia.flowenginelib.FlowPage
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.paylater.moudle.kyc.task.ModulesToPagesTransfer.ModulePageBuilder
import timber.log.Timber

class ModuleMatrixToPageListTask(
    private val moduleMatrixTransfer: ModulePageBuilder,
) : ITask<List<List<CreditApplicationModule>>, PageListResult> {

    override suspend fun execute(input: Any?, context: TaskContext): Result2 {
        return executeTask(input as List<List<CreditApplicationModule>>, context)
    }

    suspend fun executeTask(moduleMatrix: List<List<CreditApplicationModule>>, context: TaskContext): Result2 {
        val bundle = context.bundle
        // The typed getSerializable overload only exists from API 33 on
        val creditApplicationFlow = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("CREDIT_APPLICATION_FLOW_KEY", CreditApplicationFlow::class.java)
        } else {
            bundle.getSerializable("CREDIT_APPLICATION_FLOW_KEY") as? CreditApplicationFlow
        }
        val creditApplicationFlowExtraStr = context.bundle.getString("CREDIT_APPLICATION_FLOW_EXTRA_KEY")
        // A missing or malformed extra string gives null here instead of throwing.
        val creditApplicationFlowExtra = runCatching {
            GsonUtils.fromJson<CreditApplicationFlowExtra>(
                creditApplicationFlowExtraStr,
                object : TypeToken<CreditApplicationFlowExtra>() {}.type,
            )
        }.getOrNull()
        // True only when the extra asks for the return landing page and the flow type is
        // RETURN_KYC; a null extra gives false.
        val isReturnKyc = creditApplicationFlowExtra?.run {
            showReturnKycLandingPage && creditApplicationFlow?.type == "RETURN_KYC"
        } ?: false
        val moduleDataMap = HashMap<String, FlowPageData>()

        fun putPageData(data: FlowPageData, page: FlowPage) {
            // A later page with the same id replaces the earlier entry.
            moduleDataMap[page.pageId] = data
        }
        val pageList = try {
            moduleMatrixTransfer.buildPages(moduleMatrix, creditApplicationFlowExtra, isReturnKyc, ::putPageData)
        } catch (e: Exception) {
            // Any builder exception ends the task with a failure that carries the context.
            return Result2.Failure(e, context)
        }

        Timber.tag("TaskChain").d("ITask:${getTaskName()} pageList = $pageList")
        return Result2.Success2(PageListResult(pageList.toMutableList(), moduleDataMap))
    }
}
