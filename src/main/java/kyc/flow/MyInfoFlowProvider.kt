/*
 * Builds the MyInfo confirm step, a web page whose URL is the country host followed by /kyc. When
 * the flow starts from KYC, the confirm page is returned on its own. Otherwise it is nested as a
 * group inside an enhanced KYC entry page, and only that wrapper is returned. Every page passed to
 * the callback carries the same web extra, and the callback runs once or twice depending on the
 * branch.
 */
package kyc.flow

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.CreditApplicationFlowExtra
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.flowenginelib.FlowPage
import com.briretia.flowenginelib.FlowPageGroup
import com.briretia.paylater.moudle.kyc.task.FlowPageData
import com.briretia.paylater.moudle.kyc.task.WebOfflinePageExtra

class MyInfoFlowProvider : FlowPageProvider {

    override fun buildPages(
            module: CreditApplicationModule,
            extra: CreditApplicationFlowExtra?,
            activityStackCount: Int,
            isFromKyc: Boolean,
            onPageCreated: ((FlowPageData, FlowPage) -> Unit)?
    ): List<FlowPage> {
        val webPath = "https://" + BridgeConfig.instance.country.host + "/kyc"
        val webOfflinePageExtra =
                WebOfflinePageExtra(
                        url = webPath,
                        title = ViewUtils.getString(R.string.myinfo_confirm_page_title)
                )

        val flowPage =
                if (isFromKyc) {
                    // Unlike the wrapper, this confirm page is built without the third constructor
                    // argument.
                    FlowPage("MY_INFO_CONFIRM", "/path/kyc_offline_web_view")
                } else {
                    // Confirm page wrapped in the enhanced KYC entry
                    val systemOldPage =
                            FlowPage("MY_INFO_CONFIRM", "/path/kyc_offline_web_view")
                    // In the wrapped case the callback fires twice: first here for the inner
                    // confirm page without shouldRetainUser, then below for the wrapper.
                    onPageCreated?.invoke(
                            FlowPageData(
                                    module = module,
                                    webOfflinePageExtra = webOfflinePageExtra
                            ),
                            systemOldPage
                    )
                    // The confirm page is not in the returned list by itself; it is carried inside
                    // this wrapper's group keyed MY_INFO_CONFIRM.
                    FlowPage(
                            "ENHANCED_KYC_ENTRY",
                            "/path/enhancedkyc",
                            true,
                            listOf(FlowPageGroup("MY_INFO_CONFIRM", listOf(systemOldPage)))
                    )
                }

        // This runs for whichever page is returned, so the outer page always gets shouldRetainUser.
        if (onPageCreated != null) {
            val pageData =
                    FlowPageData(
                            module = module,
                            webOfflinePageExtra = webOfflinePageExtra,
                            shouldRetainUser = activityStackCount > 0
                    )
            onPageCreated(pageData, flowPage)
        }
        return listOf(flowPage)
    }
}
