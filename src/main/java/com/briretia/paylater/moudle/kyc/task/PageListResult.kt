/*
 * Holds an ordered page list and a lookup from pageId to page data, and derives the modules for
 * the entry page.
 */
package com.briretia.paylater.moudle.kyc.task

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.flowenginelib.FlowPage
import java.io.Serializable

data class PageListResult(
    val pageList: MutableList<FlowPage>,
    // 存储所有 pageId -> FlowPageData 的映射
    val pageToPageDataMap: Map<String, FlowPageData>
) : Serializable {

    val entryPageModules: List<CreditApplicationModule?>?
        get() {
        // Returns null when the page list is empty.
        val entryPage = pageList.firstOrNull() ?: return null

        // Takes the first sub-page id of each group, then the entry page's own id. For example,
        // groups [[a,b],[c]] on page p give a, c, p. Ids missing from the map become null entries.
        return (entryPage.subPageGroups
            ?.mapNotNull { group ->
                group.subPages.firstOrNull()?.pageId
            } ?: emptyList())
            .plus(entryPage.pageId)
            .map { pageId -> pageToPageDataMap[pageId]?.module }
            .toList()
    }

}
