/*
 * Turns a matrix of credit application modules into an ordered list of flow pages, handing each
 * module to the FlowPageProvider registered under its module key. When two non-empty leading rows
 * exist and a personal-info entry provider is registered, each row becomes a sub-page group of one
 * entry page. Otherwise only the first row's pages are used, flattened. An optional landing page
 * goes in front, and onPage gets page data for the entry and landing pages and is passed on to
 * every provider.
 */
package com.briretia.paylater.moudle.kyc.task

import com.briretia.commonbiz.network.CreditApplicationFlowExtra
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.core.bridge.BridgeConfig
import com.briretia.flowenginelib.FlowPage
import com.briretia.flowenginelib.FlowPageGroup
import kyc.flow.FlowPageProvider

class ModulePageBuilderImpl(modulesToPagesTransferMap: MutableMap<String, FlowPageProvider?>): ModulesToPagesTransfer.ModulePageBuilder {
    private val modulesToPages: MutableMap<String, FlowPageProvider?> = modulesToPagesTransferMap
    override fun buildPages(
        moduleMatrix: List<List<CreditApplicationModule>>,
        extra: CreditApplicationFlowExtra?,
        showLandingPage: Boolean,
        onPage: ((pageData: FlowPageData, page: FlowPage) -> Unit)?
    ): List<FlowPage> {
        // With several rows, only the first two are kept, and the result is null if either is
        // empty; for example, [[A], []] yields no pages.
        val _moduleMatrix = if (moduleMatrix.size > 1) {
            moduleMatrix.take(2)
                .filter { it.isNotEmpty() }
                .takeIf { it.size >= 2 }
        } else {
            moduleMatrix
        }
        if(_moduleMatrix == null || _moduleMatrix.isEmpty()){
            return emptyList()
        }else{
            val pages = mutableListOf<FlowPage>()
            // A single-row matrix, or a missing entry provider, takes the flat branch below.
            if (_moduleMatrix.size > 1 && modulesToPages.containsKey("PERSONAL_INFO_ENTRY")) {
                // A module without a provider throws CreditModuleNotSupportException. A group is
                // named MY_INFO_CONFIRM when any of its built pages has that name, and
                // PERSONAL_INFO_MANUALLY otherwise.
                pages += FlowPage(
                    name = "PERSONAL_INFO_ENTRY",
                    pagePath = "/path/personal",
                    shouldCountInProgress = false,
                    subPageGroups =  _moduleMatrix.map { modulesInRow ->
                        modulesInRow.mapIndexed { index, module ->
                            modulesToPages[module.module]?.buildPages(module, extra, index, true, onPage)
                                ?: throw KYCPreHandleException.CreditModuleNotSupportException(
                                    module.module
                                )
                        }.flatten()
                    }.map {modulePages->
                        FlowPageGroup(
                            if (modulePages.map { it.name }.contains("MY_INFO_CONFIRM")) "MY_INFO_CONFIRM" else "PERSONAL_INFO_MANUALLY",
                            modulePages
                        )
                    }
                )
                onPage?.let {
                    val entryPage = pages.last()
                    // Page data holds the first module keyed MY_INFO across both rows, or null if
                    // there is none.
                    val pageData = FlowPageData( _moduleMatrix.flatten().find{
                        module-> module.module == "MY_INFO"
                    } )
                    it(pageData,entryPage)
                }
            } else {
                // Reads the first row of the original, unfiltered matrix and passes each module's
                // index within that row to its provider.
                pages += moduleMatrix.first().flatMapIndexed { index, module ->
                    modulesToPages[module.module]?.buildPages(
                        module,
                        extra,
                        index,
                        false,
                        onPage
                    ) ?: throw KYCPreHandleException.CreditModuleNotSupportException(
                        module.module
                    )
                }
            }
            if(showLandingPage && modulesToPages.containsKey("RETURN_KYC_LANDING_PAGE")){
                val landingPage =
                    FlowPage("RETURN_KYC_LANDING_PAGE", "/path/kyc_offline_web_view", false)
                onPage?.let {
                    // The URL host comes from the configured country.
                    val originUrl = "https://${BridgeConfig.getInstance().country.host}/return-kyc-landing"
                    val pageData = FlowPageData(
                        null,
                        webOfflinePageExtra = WebOfflinePageExtra(url = originUrl)
                    )
                    it(pageData,landingPage)
                }
                // Inserted at index 0, so the landing page comes before every module page.
                pages.add(0,landingPage)
            }

            return pages
        }

    }
}
