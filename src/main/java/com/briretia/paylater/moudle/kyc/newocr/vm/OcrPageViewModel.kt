/*
 * Drives a multi-step ID-document capture page as an MVI view model. Intents from the screen
 * update page data and action data, which are fed to an OcrPageController. Each state the
 * controller emits becomes a fragment name, an argument bundle, a title and a progress bar for the
 * UI. Page data, action data and the last controller state all live in the SavedStateHandle, so
 * after recreation the init block restores the controller state and the Init intent does no work.
 * Init must come first, later SwitchFragment intents amend the stored data, and controller
 * exceptions turn into Back or Close signals.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.user.IcPhoto
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleFeature
import com.briretia.paylater.moudle.kyc.newocr.statemachine.OcrFragmentName
import com.briretia.paylater.moudle.kyc.newocr.statemachine.OcrPageActionData
import com.briretia.paylater.moudle.kyc.newocr.statemachine.OcrPageState
import com.briretia.paylater.moudle.kyc.newocr.statemachine.OcrPageStateException
import com.briretia.paylater.moudle.kyc.task.FlowData
import kyc.ocr.flow.FragmentComponent
import kyc.ocr.flow.OcrModuleUIState
import kyc.ocr.flow.TopProgress
import kyc.ocr.flow.VerifyPageAction
import kyc.ocr.flow.VerifyPageSignal
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import photorules.PhotoRules
import ocrstate.OcrPageController
import java.io.Serializable

class OcrPageViewModel(
    private val businessConfig: OcrModuleFeature,
    private val stateMachine: OcrPageController,
    private val savedStateHandle: SavedStateHandle
) : AbstractMviViewModel<OcrModuleUIState, MviIntent, VerifyPageSignal>(initialState = OcrModuleUIState()) {


    /**
     * Backed by the "pageInitData" key so it survives process death. Until Init stores a value,
     * each read returns a fresh default built from no flow data, zero pages and an IDType of
     * "UNK"/"UNK", and that default is never written back.
     */
    var pageData: PageData
        set(value) {
            savedStateHandle["pageInitData"] = value
        }
        get() = savedStateHandle["pageInitData"] ?: PageData.fromFlow(
            null, "", false,0, 0, IDType("UNK", "UNK"), listOf()
        )

    /**
     * Computed once on first read from the list returned by getDocumentsByType(null), and true
     * when that list contains OCR_REVIEW_VERIFY. It feeds both the fragment arguments and the
     * progress fraction.
     */
    private val reviewVerifyEnabled: Boolean by lazy(::supportsReviewVerify)

    init {
        // Restores the last saved controller state, or Initial on first creation, before
        // collection starts, so the controller already holds the restored state when
        // observePageState begins reading it.
        stateMachine.setState(loadPageState())
        observePageState()
    }

    /**
     * Every field is read through a nullable receiver, so a null PageData yields a bundle of null
     * values, while the two entries taken from businessConfig and the flag are filled regardless.
     */
    private fun buildPageArguments(data: PageData?) = bundleOf(
        "ARG_MODULE" to data?.module,
        "ARG_ID_TYPE_LIST" to data?.idTypes,
        "arg_id_type" to data?.currentIdType,
        "icPhotoSource" to data?.icPhotoSource,
        "isChangePhoto" to data?.isChangePhoto,
        "icPhotoUploadType" to data?.icPhotoUploadType,
        "businessLine" to data?.businessLine,
        "icFrontPhoto" to data?.icFrontPhoto,
        "icBackPhoto" to data?.icBackPhoto,
        "unSupportReviewFragment" to reviewVerifyEnabled,
        "arg_scenario" to data?.scenario,
        "requiresOcrAnalysis" to data?.requiresOcrAnalysis,
        "existedIDType" to data?.existedIDType,
        "arg_show_faq_view_in_toolbar" to businessConfig.isCameraEnabled(),
        "ARG_CREDIT_APPLICATION_ID" to data?.creditApplicationId,
    )

    /**
     * Gives the second half of the progress pair. With the flag false, a landing-page state gives
     * 0.5 and a review-verify state gives 1; with the flag true, every state gives 1.
     */
    private fun getProgressFraction(state: OcrPageState) =
        if (reviewVerifyEnabled || state.fragmentName == OcrFragmentName.OCR_REVIEW_VERIFY) 1f
        else 0.5f

    private fun loadPageState(): OcrPageState =
        savedStateHandle["key_state_data"] ?: OcrPageState.Initial

    /**
     * Default used when nothing is stored yet: all flags false and an empty photo source.
     */
    private fun loadActionData(): OcrPageActionData =
        savedStateHandle["key_action_data"] ?: OcrPageActionData(
            toOcrReview = false,
            showLadingPage = false,
            isFullPhoto = false,
            isEnableIqa = false,
            icPhotoSource = "",
            backToPreviousPage = false,
        )

    private fun handlePageLoadAction(action: VerifyPageAction.Init) {
        try {
            // Runs only on first creation. After recreation, page data, action data and controller
            // state are already in the SavedStateHandle, and redoing this would overwrite them.
            if (action.savedInstanceState == null) {
                val data = action.flowData
                val module = data?.pageToModuleMap?.get(action.pageId)?.module
                // Called before the config getters below, which supply PageData with the upload
                // flag, the ID type and the document list.
                businessConfig.uploadCreditModule(module, data?.userInfo?.idType)
                val pageData = PageData.fromFlow(
                    action.flowData,
                    action.pageId,
                    businessConfig.isUploadEnabled(),
                    action.totalPages,
                    action.currentPageIndex,
                    businessConfig.getIdType(),
                    businessConfig.getDocuments() as List<IDType>
                )
                // Stored before the action data is built, since the review, landing, full-photo
                // and IQA flags below are read from this new PageData.
                this.pageData = pageData
                val actiondata = loadActionData()
                saveActionData(
                    actiondata.copy(
                        toOcrReview = pageData.toOcrReview,
                        showLadingPage = pageData.showLandingPage,
                        isFullPhoto = PhotoRules.isAllPhotoSet(pageData.currentIdType,pageData.icFrontPhoto,pageData.icBackPhoto),
                        isEnableIqa = pageData.iqaServiceEnable
                    )
                )
                // Reads the action data back from the handle, so the controller receives exactly
                // the merged copy just saved.
                stateMachine.transition(loadActionData())
            }

        } catch (e: OcrPageStateException) {
            handleStateException(e)
        }
    }

    /**
     * Back-to-previous-page errors send Back, so the screen navigates back, and page-state errors
     * send Close.
     */
    private fun handleStateException(e: OcrPageStateException) = when (e) {
        is OcrPageStateException.BackToPreviousPageException -> sendEvent(VerifyPageSignal.Back)
        is OcrPageStateException.PageStateException -> sendEvent(VerifyPageSignal.Close)
    }

    private fun handleIdTypeChange(action: VerifyPageAction.SwitchFragment) {
        try {
            // A null idType keeps the current one, but isChangePhoto, ocrAnalysis and ocrData are
            // replaced outright, including with null.
            pageData = pageData.copy(
                currentIdType = action.idType ?: pageData.currentIdType,
                isChangePhoto = action.isChangePhoto,
                ocrAnalysis = action.ocrAnalysis as Map<String, Any>?,
                ocrData = action.ocrData as Map<String, Any>?
            )

            // Only the photo source and the back-navigation flag change here; the flags set during
            // Init are kept from the stored copy.
            saveActionData(
                loadActionData().copy(
                    icPhotoSource = action.icPhotoSource,
                    backToPreviousPage = action.backToPreviousPage
                )
            )
            stateMachine.transition(loadActionData())
        } catch (e: OcrPageStateException) {
            handleStateException(e)
        }
    }

    private fun observePageState() = viewModelScope.launch {
        // onEach saves each emitted state before the collect block handles it, so a later
        // recreation restores the latest state even when the page is then closed.
        stateMachine.state
            .onEach { saveState(it) }
            .collect { state ->
                val args = buildPageArguments(pageData)
                val documentTypes = businessConfig.getDocumentsByType(null)
                // A state whose fragment name appears in getDocumentsByType(null) closes the page
                // instead of being shown.
                if (documentTypes.contains(state.fragmentName)) {
                    sendEvent(VerifyPageSignal.Close)
                    return@collect
                }
                dispatchPageState(state, args)
            }
    }

    private fun saveState(state: OcrPageState) {
        savedStateHandle["key_state_data"] = state
    }

    private fun saveActionData(data: OcrPageActionData) {
        savedStateHandle["key_action_data"] = data
    }

    private fun supportsReviewVerify(): Boolean =
        businessConfig.getDocumentsByType(null).contains(OcrFragmentName.OCR_REVIEW_VERIFY)

    /**
     * A state with no fragment name produces no UI update. Otherwise the current UI state is
     * copied with the new fragment, progress and toolbar settings.
     */
    private fun dispatchPageState(state: OcrPageState, args: Bundle) =
        state.fragmentName?.let { fragmentName ->
            setState {
                val fragmentComponent = FragmentComponent(ocrFragmentName = fragmentName, bundle = args)

                // The bar shows only with more than one page. For example, 3 pages, index 1 and a
                // landing state with the review flag false give a progress of (1, 0.5).
                val topProgress = TopProgress(
                    isShowProcess = pageData.totalPages > 1,
                    totalProgress = pageData.totalPages,
                    progress = Pair(pageData.currentPageIndex, getProgressFraction(state))
                )

                // The FAQ view shows only when the camera is enabled and the fragment is neither
                // the landing page nor the review-verify page.
                val showFaqInToolbar =
                    businessConfig.isCameraEnabled() &&
                            fragmentName != OcrFragmentName.OCR_LANDING_PAGE &&
                            fragmentName != OcrFragmentName.OCR_REVIEW_VERIFY
                copy(
                    pageTitle = pageData.module?.pageTitle
                            ?: ViewUtils.getString(R.string.verify_page_title),
                    showBackgroundLogo = pageData.module?.moduleControl?.atomeLogo ?: true,
                    showFaqView = showFaqInToolbar,
                    topProgress = topProgress,
                    fragmentComponent = fragmentComponent
                )
            }
        }

    override fun handleAction(action: MviIntent) {
        processAction(action as VerifyPageAction)
    }

    /**
     * Routes each intent kind to its handler, and both handlers catch controller exceptions
     * themselves.
     */
    protected fun processAction(action: VerifyPageAction) = when (action) {
        is VerifyPageAction.Init -> handlePageLoadAction(action)
        is VerifyPageAction.SwitchFragment -> handleIdTypeChange(action)
    }

    /**
     * Holds one page's inputs and is Serializable so it can be stored in the SavedStateHandle.
     * fromFlow leaves icPhotoSource, isChangePhoto, ocrAnalysis and ocrData at their defaults, and
     * SwitchFragment later replaces all of these but icPhotoSource.
     */
    data class PageData(

        val existedIDType: String?,

        val module: CreditApplicationModule?,

        val businessLine: String,

        val toOcrReview: Boolean,

        val iqaServiceEnable: Boolean,

        val icPhotoUploadType: String?,

        val scenario: String?,

        val showLandingPage: Boolean,

        val icFrontPhoto: IcPhoto?,

        val icBackPhoto: IcPhoto?,

        val requiresOcrAnalysis: Boolean,

        val totalPages: Int,

        val currentPageIndex: Int,

        val creditApplicationId: String?,

        val currentIdType: IDType,

        val idTypes: List<IDType> = emptyList(),

        val icPhotoSource: String = "",

        val isChangePhoto: Boolean = false,

        val ocrAnalysis: Map<String, Any>? = null,

        val ocrData: Map<String, Any>? = null,

        ) : Serializable {
        companion object {
            /**
             * Module settings for pageId override the arguments. requiresOcrAnalysis comes from
             * the module's ocrAnalysis flag and falls back to the passed value only when the flow,
             * page entry or flag is missing. The other module flags fall back to false,
             * businessLine to empty and the remaining strings to null.
             */
            fun fromFlow(
                data: FlowData?,
                pageId: String,
                requiresOcrAnalysis: Boolean,
                totalPages: Int,
                currentPageIndex: Int,
                currentIdType: IDType,
                idTypes: List<IDType>,
            ) =
                PageData(
                    module = data?.pageToModuleMap?.get(pageId)?.module,
                    businessLine = data?.businessLine.orEmpty(),
                    toOcrReview = data?.pageToModuleMap?.get(pageId)?.module?.moduleControl?.toOcrReview
                        ?: false,
                    icPhotoUploadType = data?.creditApplicationFlow?.icPhotoUploadType,
                    scenario = data?.extra?.scenario,
                    showLandingPage = data?.pageToModuleMap?.get(pageId)?.module?.showLandingPage
                        ?: false,
                    requiresOcrAnalysis = data?.pageToModuleMap?.get(pageId)?.module?.moduleControl?.ocrAnalysis
                        ?: requiresOcrAnalysis,
                    icFrontPhoto = data?.userInfo?.icFrontPhoto,
                    icBackPhoto = data?.userInfo?.icBackPhoto,
                    existedIDType = data?.userInfo?.idType,
                    creditApplicationId = data?.creditApplicationFlow?.creditApplicationId,
                    totalPages = totalPages,
                    currentPageIndex = currentPageIndex,
                    currentIdType = currentIdType,
                    idTypes = idTypes,
                    iqaServiceEnable = data?.pageToModuleMap?.get(pageId)?.module?.iqaServiceEnable
                        ?: false
                )
        }
    }
}
