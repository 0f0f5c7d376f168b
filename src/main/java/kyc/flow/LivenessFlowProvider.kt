/*
 * Supplies the one liveness-check page for the KYC flow and reports it through the optional
 * callback before returning it.
 */
package kyc.flow

import com.briretia.commonbiz.network.CreditApplicationFlowExtra
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.flowenginelib.FlowPage
import com.briretia.paylater.moudle.kyc.task.FlowPageData

class LivenessFlowProvider : FlowPageProvider {

    override fun buildPages(
            module: CreditApplicationModule,
            extra: CreditApplicationFlowExtra?,
            activityStackCount: Int,
            isFromKyc: Boolean,
            onPageCreated: ((FlowPageData, FlowPage) -> Unit)?
    ): List<FlowPage> {
        val page = FlowPage("LIVENESS_CHECKING", "/liveness/KycLivenessActivity", true)
        if (onPageCreated != null) {
            // shouldRetainUser is true only when activityStackCount is above zero, so 0 gives
            // false and 2 gives true.
            val pageData =
                    FlowPageData(
                            module = module,
                            shouldRetainUser = activityStackCount > 0
                    )
            onPageCreated(pageData, page)
        }
        // The page is returned whether or not a callback was given, and with no callback nothing
        // else happens.
        return listOf(page)
    }
}
