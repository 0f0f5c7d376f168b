package kyc.flow

import com.briretia.commonbiz.network.CreditApplicationFlowExtra
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.flowenginelib.FlowPage
import com.briretia.paylater.moudle.kyc.task.FlowPageData

interface FlowPageProvider {

    /**
     * Build flow pages for the given module.
     *
     * @param module the module from API response
     * @param onPageCreated callback invoked with the data of each created page
     * @return list of FlowPages to add
     */
    fun buildPages(
            module: CreditApplicationModule,
            extra: CreditApplicationFlowExtra?,
            activityStackCount: Int,
            isFromKyc: Boolean,
            onPageCreated: ((FlowPageData, FlowPage) -> Unit)?
    ): List<FlowPage>

    companion object {
        // Maps a server module name to a new provider and returns null for unknown names;
        // moduleType is passed only to PERSONAL_INFO.
        fun create(module: String, moduleType: String?): FlowPageProvider? {
            return when (module) {
                "MY_INFO" -> MyInfoFlowProvider()
                "PERSONAL_INFO" -> PersonalInfoFlowProvider(moduleType)
                "OCR" -> OcrFlowProvider()
                "LIVENESS_CHECKING" -> LivenessFlowProvider()
                else -> null
            }
        }
    }
}
