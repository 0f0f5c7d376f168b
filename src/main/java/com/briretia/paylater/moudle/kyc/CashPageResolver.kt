/*
 * Builds the CASH flow's page list the same way from the country's cash page config, with one
 * swap: an OCR module with IQA service enabled gets the OCR_IQA_SERVICE step page in place of its
 * own, when that page exists.
 */
package com.briretia.paylater.moudle.kyc

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.NodeType
import com.briretia.core.bridge.bean.Page

/**
 * 现金页面解析器
 * 处理CASH业务线的页面转换逻辑
 */
class CashPageResolver : ModuleTransferer {
    override fun transferModulesArrayToPages(
        modulesArray: Array<List<CreditApplicationModule>?>,
        withLanding: Boolean,
        businessLine: String?
    ): List<Page> {
        val pageList = mutableListOf<Page>()
        // An empty array yields an empty list before any config is read.
        if (modulesArray.isEmpty()) return pageList

        val map = BridgeConfig.getInstance().country.getCashPageConfig() ?: mapOf<String, List<Page>>()
        if (withLanding) {
            Page.lookup.find(map, "RETURN_KYC_LANDING_PAGE", NodeType.StepNode)
                ?.let {
                    pageList.add(it)
                }
        }
        modulesArray[0]?.forEach {
            val page = Page.lookup.find(map, it.module, NodeType.StepNode)
            if (page != null) {
                val pageIqa =
                    Page.lookup.find(map, "OCR_IQA_SERVICE", NodeType.StepNode)
                // The swap needs all three: module OCR, iqaServiceEnable exactly true (null counts
                // as off) and a found IQA page; otherwise the module's own step page is kept.
                if (it.module == "OCR" && it.iqaServiceEnable == true && pageIqa != null) {
                    pageList.add(pageIqa)
                } else {
                    pageList.add(page)
                }
            } else {
                val subPage = Page.lookup.find(map, it.module, NodeType.SubStepNode)
                if (subPage != null) {
                    pageList.add(subPage)
                }
            }
        }
        return pageList
    }
}
