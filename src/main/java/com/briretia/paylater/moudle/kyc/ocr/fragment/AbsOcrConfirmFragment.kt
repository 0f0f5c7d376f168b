/*
 * Shows the scanned ID photos next to the ID type and ID number fields so the user can confirm
 * them, then submits the application. initViewBinding builds the form, wraps its ID-type fields
 * and sets up the photo pager; initData wires the Retake and Next buttons. Next calls the subclass
 * hooks resetPhotos and buildApplicationInfo, and processHandler handles the submission result.
 * selectedIdType, fieldEditable and clearErrorOnTextChange are shared by the change listeners and
 * button handlers. Retake and some OCR errors post a fragment result under "REQUEST_KEY_ACTION"
 * for the host to act on.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment

import a3.OcrConfirmBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.ModuleField
import com.briretia.core.bridge.AppBridge
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.KeyboardUtils
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.show
import com.briretia.core.utils.throttleClick
import com.briretia.core.validator.ValidationHolder
import com.briretia.core.view.CommonPopup
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.PageInfo
import com.briretia.paylater.moudle.kyc.ProcessKycResultHandle
import com.briretia.paylater.moudle.kyc.ocr.VerifyIdentityActivity
import com.briretia.paylater.moudle.kyc.ocr.VerifyIdentityViewModel
import com.briretia.paylater.moudle.kyc.personalinfo.FormItemsWrapper
import com.briretia.paylater.moudle.kyc.personalinfo.PersonalInfoFormView
import com.briretia.paylater.moudle.kyc.personalinfo.normal.KycViewModel
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.EditableFormItemView
import com.briretia.paylater.moudle.kyc.personalinfo.ui.view.FormItemInfo
import com.briretia.paylater.moudle.main.ui.adapter.home.OnSnapPageChangeListener
import com.briretia.paylater.moudle.main.ui.adapter.home.SnapPagerLayoutManager
import proto.ActionOuterClass
import proto.Page
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

/**
 * Subclasses supply resetPhotos and buildApplicationInfo. Both view models are activity-scoped, so
 * photo paths and user info written here are seen by the other fragments of the same activity.
 */
abstract class AbsOcrConfirmFragment : BaseBindingFragment<OcrConfirmBinding>() {
    protected open val kycViewModel by activityViewModels<KycViewModel>()
    protected val verifyIdentityViewModel by activityViewModels<VerifyIdentityViewModel>()

    /**
     * Must be assigned before a submission returns, because both the success and the error paths
     * call it.
     */
    lateinit var processHandler: ProcessKycResultHandle
    /**
     * Shared with FormItemsWrapper; its validity changes decide whether Next is enabled.
     */
    private val validationHolder = ValidationHolder()
    private var personalInfoFormView: PersonalInfoFormView? = null
    /**
     * Chooses between Retake clearing both photos or only the back-side data. It also travels to
     * the host as ACTION_CLEAR_ALL. Only updateRetakeButtonVisibility changes it, and only when
     * both photo fields support the current ID type.
     */
    private var fieldEditable = true
    /**
     * Set by showError and cleared by clearErrorState, so the first edit after an error clears it
     * and later edits do nothing.
     */
    private var clearErrorOnTextChange = true
    private var moduleFields: List<ModuleField>? = null
    private var formItemsWrapper: FormItemsWrapper? = null
    /**
     * Starts from the ARGUMENTS_ID_TYPE argument and changes with each ID type selection. It
     * drives the photo labels, Retake visibility and the analytics props.
     */
    private var selectedIdType: IDType? = null

    override val layoutId: Int
        get() = R.layout.fragment_ocr_confirm
    override val pageInfo: PageInfo
        get() = PageInfo(pageName = Page.PageName.IdPhotoUpload)

    override fun initData() {
        setupNextButtonStatus()
        // With fieldEditable it clears the front OCR path, the face path and both stored photos.
        // Otherwise it clears only the face path and the back photo. In both cases the host
        // receives the flag and the current ID type.
        dataBinding.btnRetake.throttleClick {
            if (fieldEditable) {
                verifyIdentityViewModel.frontOcrPath = null
                verifyIdentityViewModel.frontFacePath = null
                kycViewModel.userInfoForBuryPoint?.userInfo?.icFrontPhoto = null
                kycViewModel.userInfoForBuryPoint?.userInfo?.icBackPhoto = null
            } else {
                verifyIdentityViewModel.frontFacePath = null
                kycViewModel.userInfoForBuryPoint?.userInfo?.icBackPhoto = null
            }
            setFragmentResult(
                "REQUEST_KEY_ACTION",
                bundleOf(
                    "ACTION_CLEAR_ALL" to fieldEditable,
                    "ACTION_CHANGE_ID_TYPE" to selectedIdType
                )
            )
            Analytics.trackAction(
                action = ActionOuterClass.Action.RetakePhotoButtonClick,
                customProps = mapOf("IDType" to selectedIdType?.type)
            )
        }

        // The keyboard is hidden before verifyNext, so it is down before the loading dialog or any
        // error popup appears.
        dataBinding.btnNext.throttleClick {
            Analytics.trackAction(
                action = ActionOuterClass.Action.NextClick
            )
            KeyboardUtils.hideKeyboard(requireActivity(), listOf(dataBinding.root))
            verifyNext()
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(requireActivity(), listOf(dataBinding.root))
    }

    /**
     * resetPhotos runs first. The displayed ID type text is matched against each bridge ID type's
     * displayName to get its key. If no name matches, the key is null and supportBack is false.
     * supportBack is true only when the back photo field lists that key in its supported ID types.
     */
    private fun verifyNext() {
        resetPhotos()
        val idTypeName = personalInfoFormView?.findItemView("idType")?.text
        val idTypeKey = AppBridge.instance
            .services()
            .getIdTypes()
            .firstOrNull { it.displayName == idTypeName }?.type
        val backField = verifyIdentityViewModel.findBackPhotoField()
        val supportBack = backField?.supports?.idType?.contains(idTypeKey) ?: false
        // Tied to the fragment's lifecycle. onRunning shows the loading dialog. A non-null success
        // result goes to processHandler, whose success callback asks the activity to move past its
        // current step.
        lifecycleScope.launch {
            kycViewModel.submitApplication(buildApplicationInfo(supportBack, idTypeKey))
                .onSuccess {
                    // A successful call with a null result only dismisses the loading dialog;
                    // there is no navigation.
                    if (it == null) LoadingDialogUtils.dismiss(requireActivity())
                    it?.let {
                        processHandler.callHandleSuccess(
                            kycViewModel = kycViewModel,
                            result = it,
                            onSuccessCall = {
                                val process = requireActivity() as VerifyIdentityActivity
                                process.navigateNext(
                                    currentStep = process.currentStep()
                                )
                            }
                        )
                    }
                }.onError { error, code, msg ->
                    LoadingDialogUtils.dismiss(requireActivity())
                    // processHandler gets the error first. The trailing lambda is the fallback,
                    // which branches on the server meta code.
                    processHandler.callHandleError(
                        kycViewModel = kycViewModel,
                        error = error,
                        code = code,
                        desc = msg
                    ) { _, _ ->

                        val httpException = error as? AtomeHttpException
                        val meta = httpException?.meta
                        // An ID-number/ID-type mismatch is shown inline under both fields rather
                        // than in a popup.
                        if (error is AtomeHttpException && meta?.code == "IC_NUMBER_DO_NOT_MATCH_BY_ID_TYPE") {
                            showError(msg)
                        } else if ((error is AtomeHttpException && meta?.code == "IC_NUMBER_ERROR_BY_OCR") ||
                            (error is AtomeHttpException && meta?.code == "OCR_DETECTION_FAILED") ||
                            (error is AtomeHttpException && meta?.code == "OCR_SCAN_FAILED")
                        ) {
                            // OCR failures get a popup that cannot be dismissed without
                            // confirming. Confirming asks the host to retake.
                            CommonPopup.Builder(requireContext())
                                .setMessage(msg ?: "")
                                .setConfirmText(resources.getString(R.string.ocr_popup_confirm_upload_again))
                                .setTrackName("ApplicationError")
                                .setCancelable(false)
                                .setOnConfirm {
                                    // The empty bundle carries neither ACTION_CLEAR_ALL nor
                                    // ACTION_CHANGE_ID_TYPE, unlike the Retake result.
                                    setFragmentResult(
                                        "REQUEST_KEY_ACTION",
                                        bundleOf()
                                    )
                                }.show(requireContext())
                        } else {
                            (requireActivity() as VerifyIdentityActivity).handleFailed(
                                error,
                                msg
                            )
                        }
                    }
                }.onRunning {
                    // The loading dialog is dismissed in the error path and, for a null success
                    // result, in the success path.
                    LoadingDialogUtils.show()
                }.collect()
        }
    }

    /**
     * Reads the module fields and the ID type argument before building the form. If the factory
     * returns something other than a PersonalInfoFormView, a PersonalInfoFormView is built
     * directly with the same user info.
     */
    override fun initViewBinding(binding: OcrConfirmBinding) {
        moduleFields = kycViewModel.creditModule?.fields
        selectedIdType = arguments?.getSerializable("ARGUMENTS_ID_TYPE") as? IDType
        personalInfoFormView = AppBridge.instance.formFactory()
            .createForm(requireActivity(), kycViewModel.userInfoForBuryPoint?.userInfo)
            as? PersonalInfoFormView ?: PersonalInfoFormView(
            requireActivity(),
            kycViewModel.userInfoForBuryPoint?.userInfo
        )
        // The wrapper is created for each new form view, so it always wraps the form in use.
        formItemsWrapper = FormItemsWrapper(
            personalInfoFormView!!,
            moduleFields?.filter {
                // Only fields the bridge reports as ID-type fields are wrapped, so only those feed
                // validationHolder.
                AppBridge.instance.services().isIdTypeField(it.name)
            },
            validationHolder,
        )

        // Changing the ID type clears a non-blank ICNumber only when that field is editable, so a
        // number typed for the old type is not kept. The new type is then applied. A change
        // flagged isFocusCleared removes focus from all editable fields.
        formItemsWrapper?.setOnItemChanged { info ->
            if (info.moduleField?.name == "idType") {
                val icNumberView = personalInfoFormView?.findItemView("icNumber")
                val icNumberEditable = icNumberView?.data?.moduleField?.editable == true
                if (icNumberEditable && icNumberView != null && !icNumberView.text.isNullOrBlank()) {
                    icNumberView.clearInput()
                }

                handleIdTypeSelection(info)
            }

            if (info.isFocusCleared == true) {
                clearFieldFocus()
            }
        }

        formItemsWrapper?.attachTo(dataBinding.llInputContainer)

        // Uses the argument's type, or an empty string when there is no argument.
        updateRetakeButtonVisibility(selectedIdType?.type ?: "")

        // A missing module field leaves the input editable. Text changes clear the error only
        // while clearErrorOnTextChange is set.
        val idTypeField = kycViewModel.findModuleField("idType")
        personalInfoFormView?.findItemView("idType")?.inputField?.apply {
            setEditable(idTypeField?.editable ?: true)
            setAfterTextChanged {
                if (clearErrorOnTextChange) clearErrorState()
            }
        }
        val icField = kycViewModel.findModuleField("icNumber")
        personalInfoFormView?.findItemView("icNumber")?.inputField?.apply {
            setEditable(icField?.editable ?: true)
            setAfterTextChanged {
                if (clearErrorOnTextChange) clearErrorState()
            }
        }
        // The adapter gets the view model's image holders. Its item count later decides whether
        // the label is shown.
        val adapter = PhotoPagerAdapter()
        adapter.i0(verifyIdentityViewModel.buildImgWithHolders())
        dataBinding.rvPhotos.adapter = adapter
        dataBinding.rvPhotos.addItemDecoration(PhotoPagerItemDecoration())
        dataBinding.rvPhotos.layoutManager =
            SnapPagerLayoutManager(requireContext(), object : OnSnapPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Page 0 shows the first photo label, page 1 the second, and any other page a
                    // blank label.
                    if (position == 0) {
                        dataBinding.tvPhotoName.text = selectedIdType?.photoLabel?.first
                    } else if (position == 1) {
                        dataBinding.tvPhotoName.text = selectedIdType?.photoLabel?.second
                    } else {
                        dataBinding.tvPhotoName.text = ""
                    }
                }
            })
        // The label is shown only when there is more than one photo, and starts at the first label
        // to match page 0.
        dataBinding.tvPhotoName.setVisible(adapter.data.size > 1)
        dataBinding.tvPhotoName.text = selectedIdType?.photoLabel?.first

    }

    /**
     * A null text returns with nothing changed. A name with no matching ID type sets
     * selectedIdType to null and passes an empty type to updateRetakeButtonVisibility.
     */
    private fun handleIdTypeSelection(info: FormItemInfo) {
        val idTypeName = info.text ?: return

        val idType = AppBridge.instance
            .services()
            .getIdTypes()
            .firstOrNull { it.displayName == idTypeName }

        selectedIdType = idType


        updateRetakeButtonVisibility(idType?.type ?: "")
    }

    /**
     * Undoes showError: it hides the message, resets both bottom lines and disarms the text-change
     * hook.
     */
    private fun clearErrorState() {
        dataBinding.tvError.hide()
        personalInfoFormView?.findItemView("idType")?.inputField
            ?.setBottomLineColor(false)
        personalInfoFormView?.findItemView("icNumber")?.inputField
            ?.setBottomLineColor(false)
        clearErrorOnTextChange = false
    }

    /**
     * Walks every module field, not only the wrapped ID-type fields, and clears focus only on
     * editable item views.
     */
    private fun clearFieldFocus() {
        moduleFields?.forEach { field ->
            val view = personalInfoFormView?.findItemView(field.name)
            if (view is EditableFormItemView) {
                view.clearFocus()
            }
        }
    }

    /**
     * Next is enabled only when a front OCR path exists and the form is valid. The path is read
     * only when validity changes, and validate() runs once at once so the button starts in the
     * right state.
     */
    private fun setupNextButtonStatus() {
        validationHolder.setOnValidChanged { valid ->
            dataBinding.btnNext.isEnabled =
                !verifyIdentityViewModel.frontOcrPath.isNullOrEmpty() &&
                valid
        }
        validationHolder.validate()
    }

    /**
     * Update RetakeButtonVisibility
     */
    private fun updateRetakeButtonVisibility(idType: String) {
        // When both front and back support the type, Retake is hidden only if both fields are
        // non-editable, and fieldEditable follows the front field. Example: front editable=false,
        // back editable=true gives fieldEditable false and a visible button. When only the front
        // supports the type, visibility follows its editable flag (default true). Otherwise
        // nothing changes.
        val frontFields = verifyIdentityViewModel.findFrontPhotoField()
        val backFields = verifyIdentityViewModel.findBackPhotoField()
        val frontSupport = frontFields?.supports?.idType?.contains(idType) ?: false
        val backSupport = backFields?.supports?.idType?.contains(idType) ?: false
        if (frontSupport && backSupport) {
            fieldEditable = frontFields?.editable ?: true
            val show = if (frontFields?.editable == false) {
                backFields?.editable ?: true
            } else {
                true
            }
            dataBinding.btnRetake.setVisible(show)
        } else if (frontSupport) {
            dataBinding.btnRetake.setVisible(frontFields?.editable ?: true)
        }
    }

    /**
     * Sets clearErrorOnTextChange so the next edit to either field runs clearErrorState once.
     */
    private fun showError(msg: String?) {
        clearErrorOnTextChange = true
        personalInfoFormView?.findItemView("idType")?.inputField
            ?.setBottomLineColor(true)
        personalInfoFormView?.findItemView("icNumber")?.inputField
            ?.setBottomLineColor(true)

        dataBinding.tvError.show()
        dataBinding.tvError.text = msg
    }

    /**
     * Called at the start of verifyNext, before the application is built and submitted.
     */
    abstract fun resetPhotos()

    /**
     * idType is the key resolved from the displayed name and is null when no ID type's displayName
     * matches it.
     */
    abstract fun buildApplicationInfo(supportBack: Boolean, idType: String?): ApplicationInfo

    companion object {
    }
}
