/*
 * Builds the personal-information page, a web view whose confirm URL carries the module type and
 * the scenario as query parameters. Each call increments a per-instance counter, and the callback
 * receives that count together with the URL, page title and style. The page itself is the same on
 * every call; only the data handed to the callback varies.
 */
package kyc.flow

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.CreditApplicationFlowExtra
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.flowenginelib.FlowPage
import com.briretia.paylater.moudle.kyc.task.FlowPageData
import com.briretia.paylater.moudle.kyc.task.WebOfflinePageExtra
import com.briretia.paylater.moudle.kyc.task.transfer.PersonalInfoPageData

class PersonalInfoFlowProvider(private val moduleType: String?) : FlowPageProvider {

    /**
     * Counts buildPages calls on this instance; create() makes a new provider each time, so a
     * fresh provider reports 1 on its first call.
     */
    private var requestCount = 0

    override fun buildPages(
            module: CreditApplicationModule,
            extra: CreditApplicationFlowExtra?,
            activityStackCount: Int,
            isFromKyc: Boolean,
            onPageCreated: ((FlowPageData, FlowPage) -> Unit)?
    ): List<FlowPage> {
        val systemOldPage =
                FlowPage("PERSONAL_INFO", "/path/kyc_offline_web_view", true)
        // The counter is incremented even when no callback is given, so it counts every call.
        requestCount++
        val currentCount = requestCount
        if (onPageCreated != null) {
            val personalInfoPageData = PersonalInfoPageData(currentCount)

            // Build web confirm URL
            val webConfirmPath = buildString {
                append("https://")
                append(BridgeConfig.instance.country.host)
                append("/kyc?moduleType=PERSONAL_INFO")
                moduleType?.let {
                    if (it.isNotEmpty()) {
                        append("&type=$it")
                        append("&businessLine=$it")
                    }
                }
                val scenario = extra?.scenario
                if (!scenario.isNullOrEmpty()) {
                    append("&scenario=$scenario")
                }
            }

            // The title falls back to the personal_information string when pageTitle is null; a
            // null moduleControl or a null flag still selects LOGO_BACKGROUND, and only an
            // explicit false gives no style.
            val webOfflinePageExtra =
                    WebOfflinePageExtra(
                            url = webConfirmPath,
                            title = module.pageTitle ?: ViewUtils.getString(R.string.personal_information),
                            uiStyle =
                                    if (module.moduleControl?.atomeLogo != false) {
                                        "LOGO_BACKGROUND"
                                    } else {
                                        null
                                    }
                    )
            val pageData =
                    FlowPageData(
                            module = module,
                            personalInfoPageData = personalInfoPageData,
                            webOfflinePageExtra = webOfflinePageExtra,
                            shouldRetainUser = activityStackCount > 0
                    )
            onPageCreated(pageData, systemOldPage)
        }
        return listOf(systemOldPage)
    }
}
