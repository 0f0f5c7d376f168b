/*
 * Describes one ID card slot: its image as a url or bitmap, placeholder, label, and flags for
 * refresh, progress, success and cover. Only the last three flags have defaults.
 */
package kyc.ocr.flow

import android.graphics.Bitmap

data class IdCardState(
    val url: String?,
    val bitmap: Bitmap?,
    val placeHolderRes: Int,
    val label: String,
    val showRefreshIcon: Boolean,
    val refreshIconClickable: Boolean,
    val showProgressBar: Boolean,
    val showSuccessIcon: Boolean,
    val showAlphaCover: Boolean,
    val borderHighlight: Boolean = false,
    val layoutCenter: Boolean = true,
    val enabled: Boolean = true,
)
