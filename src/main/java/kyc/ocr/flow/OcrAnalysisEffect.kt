/*
 * Lists the one-shot side effects of the OCR analysis flow as a sealed MviSideEffect hierarchy, so
 * a when expression over them can be exhaustive.
 */
package kyc.ocr.flow

import com.briretia.commonbiz.mvi.base.MviSideEffect

sealed class OcrAnalysisEffect : MviSideEffect{
    /**
     * Both maps are nullable with star-projected types, so receivers must null-check and cast
     * entries before use.
     */
    data class GotoNextFragment(val ocrAnalysis: Map<*, *>?, val ocrData: Map<*, *>?) : OcrAnalysisEffect()
    object OcrAnalysisLoading: OcrAnalysisEffect()
    object OcrAnalysisIdle: OcrAnalysisEffect()
    object OcrAnalysisSuccess : OcrAnalysisEffect()
    /**
     * The dialog text is passed in the effect rather than looked up by the receiver.
     */
    data class OcrAnalysisFailedDialog(val message:String) : OcrAnalysisEffect()
    object OcrAnalysisRetry: OcrAnalysisEffect()
    object OcrAnalysisCancel : OcrAnalysisEffect()
    // Named by the IQA camera view model
    object SelectIdType : OcrAnalysisEffect()
    object IqaUnavailable : OcrAnalysisEffect()
    object LicenseExpired : OcrAnalysisEffect()
    object LicenseError : OcrAnalysisEffect()
}
