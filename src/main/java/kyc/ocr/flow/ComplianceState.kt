/*
 * Groups the compliance tip's visibility flags, icon value and text.
 */
package kyc.ocr.flow

data class ComplianceState(
    val showTipLayout: Boolean,
    val icon: Int,
    val text: String,
    val showComplianceLayout: Boolean
)
