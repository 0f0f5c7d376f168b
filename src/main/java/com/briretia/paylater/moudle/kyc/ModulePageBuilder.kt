/*
 * Builds the ordered list of flow pages for KYC modules by looking up page definitions in the
 * country's page map. An optional return-landing page goes first, and the size of the modules
 * array decides the rest. One list gives either a MY_INFO entry page with a confirm branch, or one
 * page per module. Two lists give a PERSONAL_INFO_ENTRY page that switches between manually
 * collected pages from the first list and MY_INFO_CONFIRM. Any other size yields only the landing
 * page, if it was requested. Lookups that return null add no page.
 */
package com.briretia.paylater.moudle.kyc

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.NodeType
import com.briretia.core.bridge.bean.Page

class ModulePageBuilder(private val businessLine: String?) : ModuleTransferer {

    override fun transferModulesArrayToPages(
        modulesArray: Array<List<CreditApplicationModule>?>,
        addReturnLanding: Boolean,
        scenario: String?,
    ): List<Page> {
        val pages = mutableListOf<Page>()
        val pagesMap = BridgeConfig.instance.country.pages
        // The return landing page, when requested, comes first
        if (addReturnLanding) {
            Page.lookup.find(pagesMap, "RETURN_KYC_LANDING_PAGE", NodeType.StepNode)
                ?.apply {
                    // The URL is written onto the looked-up Page object itself, using the country
                    // host.
                    webUrl =  "https://${BridgeConfig.instance.country.host}/return-kyc-landing"
                    pages.add(this)
                }
        }
        val modulesArraySize = modulesArray.size
        if (modulesArraySize == 1) {
            // Only the first module of the single list is checked. When it is MY_INFO, no other
            // module in that list becomes a page.
            val oneOfTwoModuleList = modulesArray.getOrNull(0)?.getOrNull(0)
            val currentModule = oneOfTwoModuleList?.module
            if (currentModule == "MY_INFO") {
                Page.lookup.find(pagesMap, "ENHANCED_KYC_ENTRY")?.let { entryPage ->
                    Page.lookup.find(pagesMap, "MY_INFO_CONFIRM")?.let { confirmPage ->
                        entryPage.switchProcessNames = listOf("MY_INFO_CONFIRM")
                        entryPage.switchProcessMap =
                            mapOf("MY_INFO_CONFIRM" to listOf(confirmPage))
                        pages.add(entryPage)
                    }
                }
            } else {
                modulesArray.getOrNull(0)?.forEach {
                    val findPage = Page.lookup.find(pagesMap, it.module, NodeType.StepNode)
                    if (findPage != null) {
                        if (it.module == "PERSONAL_INFO") {
                            // The business line is used as both type and businessLine, and
                            // scenario is appended only when it is non-empty. For example, line X
                            // with scenario S gives
                            // ...?moduleType=PERSONAL_INFO&type=X&businessLine=X&scenario=S. A
                            // null business line appears as the text null.
                            findPage.webUrl =
                                "https://${BridgeConfig.instance.country.host}/kyc?moduleType=PERSONAL_INFO" +
                                    "&type=$businessLine&businessLine=$businessLine" +
                                    if (scenario.isNullOrEmpty().not()) "&scenario=$scenario" else ""
                        }
                        // For an OCR module with IQA enabled, the OCR_IQA_SERVICE page is added in
                        // place of the OCR page when it is found. Otherwise the module's own step
                        // page is added.
                        val iqaPage = Page.lookup.find(pagesMap, "OCR_IQA_SERVICE", NodeType.StepNode)
                        if (it.module == "OCR" && it.iqaServiceEnable == true && iqaPage != null) {
                            pages.add(iqaPage)
                        } else {
                            pages.add(findPage)
                        }
                    } else {
                        // A module with no step node falls back to a sub-step node. If neither
                        // node exists, the module adds no page.
                        Page.lookup.find(pagesMap, it.module, NodeType.SubStepNode)?.apply {
                            if (it.module == "PERSONAL_INFO") {
                                webUrl =
                                    "https://${BridgeConfig.instance.country.host}/kyc?moduleType=PERSONAL_INFO" +
                                            "&type=$businessLine&businessLine=$businessLine" +
                                            if (scenario.isNullOrEmpty().not()) "&scenario=$scenario" else ""
                            }
                            pages.add(this)
                        }
                    }
                }
            }
        } else if (modulesArraySize == 2) {
            Page.lookup.find(pagesMap, "PERSONAL_INFO_ENTRY")?.apply {
                val manualCollectModules = mutableListOf<Page>()
                // Manual-entry pages come from the first list only. They are looked up without a
                // node type and kept in module order.
                val moduleList = modulesArray[0]
                moduleList?.forEach {
                    Page.lookup.find(pagesMap, it.module)?.apply {
                        if (it.module == "PERSONAL_INFO") {
                            webUrl =
                                "https://${BridgeConfig.instance.country.host}/kyc?moduleType=PERSONAL_INFO" +
                                    "&type=$businessLine&businessLine=$businessLine" +
                                    if (scenario.isNullOrEmpty().not()) "&scenario=$scenario" else ""
                        }
                        manualCollectModules.add(this)
                    }
                }
                // PERSONAL_INFO_MANUALLY maps to the manual pages, which may be empty.
                // MY_INFO_CONFIRM is mapped only when that page is found.
                switchProcessNames = listOf("PERSONAL_INFO_MANUALLY", "MY_INFO_CONFIRM")
                val switchProcessMap = mutableMapOf<String, List<Page>>()
                switchProcessMap["PERSONAL_INFO_MANUALLY"] = manualCollectModules
                Page.lookup.find(pagesMap, "MY_INFO_CONFIRM")?.apply {
                    switchProcessMap["MY_INFO_CONFIRM"] = listOf(this)
                }
                // The qualifier is needed because the local switchProcessMap shadows the entry
                // page's property of the same name.
                this@apply.switchProcessMap = switchProcessMap
                pages.add(this)
            }
        }
        return pages
    }

}
