/*
 * Lists the one-off side effects of the OCR flow as a sealed class, so a when over them can cover
 * every case.
 */
package kyc.ocr.flow

import com.briretia.commonbiz.mvi.base.MviSideEffect

sealed class OcrEffect : MviSideEffect {
    data class GotoNextFragment(
        val ocrAnalysis: Map<String, Any?>?,
        val ocrData: Map<String, Any?>?
    ) : OcrEffect()

    object CloseEffect : OcrEffect()
    object OcrFinished : OcrEffect()
    data class OcrAnalysisFailedDialog(val message: String) : OcrEffect()
    /**
     * Unlike the analysis-failed dialog, this message may be null.
     */
    data class OcrUploadAgainDialog(val message: String?) : OcrEffect()
}
