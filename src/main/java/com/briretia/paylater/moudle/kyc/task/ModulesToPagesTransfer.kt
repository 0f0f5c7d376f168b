package com.briretia.paylater.moudle.kyc.task

import com.briretia.commonbiz.network.CreditApplicationFlowExtra
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.flowenginelib.FlowPage

/**
 * How the flow's module matrix becomes the flow engine's pages: a ModulePageBuilder lays out the
 * matrix, and a kyc.flow.FlowPageProvider (one per module name) gives one module's pages. Each page
 * built is handed to onPage with its FlowPageData.
 */
interface ModulesToPagesTransfer {

    interface ModulePageBuilder {
        fun buildPages(
            moduleMatrix: List<List<CreditApplicationModule>>,
            extra: CreditApplicationFlowExtra?,
            showLandingPage: Boolean,
            onPage: ((pageData: FlowPageData, page: FlowPage) -> Unit)?
        ): List<FlowPage>
    }
}
