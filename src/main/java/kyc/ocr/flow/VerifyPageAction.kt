/*
 * User intents for the verification page: Init carries saved state, flow data and the page's
 * position among totalPages, while SwitchFragment picks the next fragment from ID type, photo
 * source and navigation flags.
 */
package kyc.ocr.flow

import android.os.Bundle
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.core.bridge.bean.IDType
import com.briretia.paylater.moudle.kyc.task.FlowData

sealed class VerifyPageAction : MviIntent {

    data class Init(
        val savedInstanceState: Bundle?,
        val flowData: FlowData?,
        val pageId: String,
        val totalPages: Int,
        val currentPageIndex: Int
    ) : VerifyPageAction()

    data class SwitchFragment(
        val idType: IDType?,
        val icPhotoSource: String?,
        val isChangePhoto: Boolean,
        val backToPreviousPage: Boolean,
        val ocrAnalysis: Map<*, *>? = null,
        val ocrData: Map<*, *>? = null
    ) : VerifyPageAction()
}
