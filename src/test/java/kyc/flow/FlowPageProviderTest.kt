/*
 * Checks that the BNPL key set's PERSONAL_INFO provider turns one module map into a single offline
 * web-view page, reporting page data whose URL is built on the configured country host and which
 * carries the module's title and a retain-user flag.
 */
package kyc.flow

import com.briretia.commonbiz.network.CreditApplicationFlowExtra
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.kyc.ModuleMapConverter
import com.briretia.paylater.moudle.kyc.task.FlowPageData
import com.briretia.paylater.moudle.kyc.task.KycTaskHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppHostRunner::class)
class FlowPageProviderTest {

    /** Credit page providers: the flow's PERSONAL_INFO provider builds the web form page, its URL naming the business line and scenario. */
    @Test
    fun personalInfoPageCarriesBusinessLineAndScenario() {
        val provider = KycTaskHelper.translateKeys("BNPL")["PERSONAL_INFO"]!!
        val module = ModuleMapConverter.toCreditApplicationModule(mapOf("module" to "PERSONAL_INFO", "moduleId" to "p1", "fields" to emptyList<Any>(), "pageTitle" to "About you"))
        // Only the fourth argument is filled in, and it returns in the URL as scenario=CHECKOUT.
        val extra = CreditApplicationFlowExtra(null, false, null, "CHECKOUT", null, null)
        val created = mutableListOf<FlowPageData>()
        // The callback gathers every FlowPageData the provider reports, and the single() calls
        // below fail unless exactly one was reported.
        val pages = provider.buildPages(module, extra, 1, false) { data, _ -> created += data }
        assertEquals(listOf("/path/kyc_offline_web_view"), pages.map { it.pagePath })
        val host = BridgeConfig.getInstance().country.host
        assertEquals("https://$host/kyc?moduleType=PERSONAL_INFO&type=BNPL&businessLine=BNPL&scenario=CHECKOUT", created.single().webOfflinePageExtra!!.url)
        assertEquals("About you", created.single().webOfflinePageExtra!!.title)
        assertEquals(true, created.single().shouldRetainUser)
    }
}
