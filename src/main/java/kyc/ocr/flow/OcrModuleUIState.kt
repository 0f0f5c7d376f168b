/*
 * Verification page UI state; defaults use the title resource, show logo and FAQ, hide the top
 * progress and hold no fragment.
 */
package kyc.ocr.flow

import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.MviState
import com.briretia.core.utils.ViewUtils

data class OcrModuleUIState(
    val pageTitle: String = ViewUtils.getString(R.string.verify_page_title),
    val showBackgroundLogo: Boolean = true,
    val showFaqView: Boolean = true,
    val topProgress: TopProgress = TopProgress(false, 0, Pair(0, 0f)),
    val fragmentComponent: FragmentComponent? = null
) : MviState
