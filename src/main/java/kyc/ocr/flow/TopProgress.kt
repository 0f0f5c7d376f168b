/*
 * Top progress bar state carried inside the verification page UI state.
 */
package kyc.ocr.flow

import com.briretia.commonbiz.mvi.base.MviState

data class TopProgress(
    val isShowProcess: Boolean,
    val totalProgress: Int,
    val progress: Pair<Int, Float>
) : MviState
