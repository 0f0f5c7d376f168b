/*
 * Turns the first list of credit application modules into an ordered page list from the country's
 * card page config: an optional landing page first, then for each module its step page or, failing
 * that, its sub-step page.
 */
package com.briretia.paylater.moudle.kyc

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.NodeType
import com.briretia.core.bridge.bean.Page

/**
 * 卡页面解析器
 * 处理CARD业务线的页面转换逻辑
 */
class CardPageResolver : ModuleTransferer {
    override fun transferModulesArrayToPages(
        modulesArray: Array<List<CreditApplicationModule>?>,
        withLanding: Boolean,
        businessLine: String?
    ): List<Page> {
        val pageList = mutableListOf<Page>()
        if (modulesArray.isEmpty()) return pageList

        val map = BridgeConfig.getInstance().country.getCardPageConfig() ?: mapOf<String, List<Page>>()
        if (withLanding) {
            Page.lookup.find(map, "RETURN_KYC_LANDING_PAGE", NodeType.StepNode)
                ?.let {
                    pageList.add(it)
                }
        }

        // Only the first list is read; a null list leaves just the landing page, and modules with
        // neither kind of page are skipped.
        modulesArray[0]?.forEach {
            val page = Page.lookup.find(map, it.module, NodeType.StepNode)
            if (page != null) {
                pageList.add(page)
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
