/*
 * Runs the camera screen that captures an ID's front and, when the ID type has one, its back,
 * uploads each photo and then submits the credit application. ocrCameraService drives the preview
 * and capture and reports back through a CameraCallback. A successful shot is saved on the IO
 * dispatcher. ocrModuleViewModel then publishes files, bitmaps, accept and reject events and an
 * integer take state, and this fragment turns each of these into view changes. startScanCapture
 * and manualCapture are called only after checkOrFetchIqaServiceLicence returns "SUCCESS". Licence
 * and submit errors either restart capture for a side or post a result to the activity's fragment
 * manager under "fragment_request_key_camera".
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.widget.PermissionStatus
import com.briretia.commonbiz.widget.RequestPermissionsFragment
import com.briretia.commonbiz.widget.UIConfig
import com.briretia.commonbiz.widget.DisplayStyle
import com.briretia.commonbiz.widget.checkPermission
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.core.network.vo.Resource
import kotlinx.coroutines.flow.Flow
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.bridge.AppBridge
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.dp
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.getTypeface
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.setVisible
import com.briretia.core.view.CommonPopup
import com.briretia.core.widget.VisibleObserveableImageButton
import com.briretia.paylater.moudle.kyc.ocr.OcrCameraConfig
import com.briretia.paylater.moudle.kyc.ocr.OcrModuleViewModel
import paylater.kyc.CreditApplicationViewModel
import prisano.CameraCallback
import prisano.OcrCameraService
import databinding.IqaCameraBinding
import app.image.loadWithPlaceholder
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import proto.EventOuterClass
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

/**
 * initViewBinding must run before initData, because the typefaces it sets are read by
 * setupCaptureViews and updateTakeStatus.
 */
class OcrCameraWithIqaFragment : BaseIqaFragment<IqaCameraBinding>() {
    /**
     * Used only when a generic HTTP submit error sends the user to the main route; it is reset
     * just before navigating.
     */
    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper
    /**
     * Capture engine. initCamera initialises it and attaches it to the preview, onStop stops
     * detection, onDestroy releases it, and done() is called once every needed side is filled.
     */
    @Inject
    lateinit var ocrCameraService: OcrCameraService

    /**
     * Activity-scoped, so user info, module settings, editable flags and the submit flow are
     * shared with the rest of the application flow. The fragment-scoped ocrModuleViewModel below
     * holds this screen's paths, URLs and take state.
     */
    private val kycViewModel: CreditApplicationViewModel by activityViewModels()
    internal val ocrModuleViewModel: OcrModuleViewModel by viewModels()

    /**
     * Both getters reread the user info on every access, so they are null until the activity view
     * model holds it.
     */
    private val businessLine: String?
        get() {
            return kycViewModel.userInfo?.businessLine
        }

    private val creditApplicationId: String?
        get() {
            return kycViewModel.userInfo?.creditApplicationId
        }

    /**
     * Set in onCreate and later replaced by copies as the side and mode change. The analytics and
     * the permission retries read its isFront and isScanMode as the current values.
     */
    private lateinit var ocrCameraConfig: OcrCameraConfig
    /**
     * Last permission state seen by checkCameraPermission. It starts null, so the first denied
     * check always shows the request.
     */
    private var permissionStatus: PermissionStatus? = null
    /**
     * Fallback when the arguments hold no ID type.
     */
    private var idType: IDType = IDType(type = "UNK", displayName = "")

    /**
     * Lazy, so it is read once, at its first use in onCreate. Without a current module or limit it
     * is 20.
     */
    private val iqaScanTimeout: Int by lazy {
        kycViewModel.currentModule?.iqaAutoScanLimitTime ?: 20
    }

    /**
     * The take-state and layout code swaps these to make the side being captured bold and the
     * other side regular.
     */
    private lateinit var boldTypeface: Typeface
    private lateinit var regularTypeface: Typeface

    override fun getLayoutId(): Int = R.layout.fragment_ocr_iqa_camera

    /**
     * Reads the ID type from the arguments, using the typed getSerializable from Android 13
     * (TIRAMISU) on. It then builds the camera config from the country's default language, the
     * type string, the scan time limit and the fixed flags and value shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("fragment_argument_id_type", IDType::class.java)
            } else {
                bundle.getSerializable("fragment_argument_id_type") as IDType
            }
            idType = serializable ?: IDType(type = "UNK", displayName = "")
        }
        val ocrCameraInterface = idType.type
        val language = BridgeConfig.instance.country.getDefaultLanguage()
        ocrCameraConfig = OcrCameraConfig(language, true, true, ocrCameraInterface, iqaScanTimeout, 2000)
    }

    /**
     * super runs first, then the capture engine is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        ocrCameraService.onDestroy()
    }

    /**
     * Writes the type under the same key that newInstance uses for the arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("fragment_argument_id_type", idType)
        super.onSaveInstanceState(outState)
    }

    /**
     * pushPhotoPaths must run before loadPreviewImages, because isFrontFilled and isBackFilled
     * read the paths and URLs it copies. The observers registered afterwards drive the rest of the
     * flow: a file triggers its upload, an accepted side moves on or finishes, a rejected side is
     * rescanned, and the take state drives updateTakeStatus.
     */
    override fun initData() {
        initCamera()
        setupCaptureViews()
        pushPhotoPaths()
        loadPreviewImages()
        ocrModuleViewModel.frontBitmap.observe(this, this::setFrontBitmap)
        ocrModuleViewModel.backBitmap.observe(this, this::setBackBitmap)
        ocrModuleViewModel.ocrState.observe(this, this::onTakeStatusChanged)
        // Each new file is uploaded for its side. uploadIqaPhoto sets the take state to 2 or 6
        // before passing the file to the view model.
        ocrModuleViewModel.frontFile.observe(this) {
            uploadIqaPhoto(it, businessLine, true)
        }
        ocrModuleViewModel.backFile.observe(this) {
            uploadIqaPhoto(it, businessLine, false)
        }
        // The value is the accepted side, with true meaning front. onPhotoCaptureDone decides
        // whether the other side still needs capture.
        ocrModuleViewModel.frontAccepted.observe(this) {
            onPhotoCaptureDone(it)
        }
        // The value is the rejected side, which is scanned again in auto mode.
        ocrModuleViewModel.frontRejected.observe(this) {
            onCaptureSideChanged(it)
        }
        // submitEnabled sets the confirm bar's visibility. States 2, 6, 9 and 10 also hide the bar
        // directly.
        ocrModuleViewModel.submitEnabled.observe(this) { visible ->
            dataBinding.clConfirm.setVisible(visible)
        }
        // Logs the click, then submits the paths currently held by ocrModuleViewModel.
        dataBinding.submitButton.setThrottledClickListenerDefault() {
            AnalyticsTracker.trackEvent(ActionOuterClass.Action.NextClick)
            submitRequest()
        }
    }

    /**
     * Runs each time the fragment starts. If the front, or a needed back, is missing, the
     * permission check restarts capture; otherwise the engine is told capture is done. Example: a
     * one-sided ID whose front path and URL came from user info goes straight to done().
     */
    override fun onStart() {
        super.onStart()
        if (isCaptureIncomplete()) {
            checkCameraPermission()
        } else {
            ocrCameraService.done()
        }
    }

    /**
     * Stops detection whenever the fragment stops. onStart restarts capture through
     * checkCameraPermission while capture is incomplete.
     */
    override fun onStop() {
        super.onStop()
        ocrCameraService.stopDetection()
    }

    /**
     * Frames and labels start disabled, and updateTakeStatus enables the ones for the side being
     * captured. Each retake button logs its side, the type and the current mode, then asks for
     * camera permission again before rescanning that side.
     */
    override fun initViewBinding(binding: IqaCameraBinding) {
        AnalyticsTracker.trackEvent(ActionOuterClass.Action.EnterSubPage, params = mapOf("subPage" to "TakePhoto"))

        dataBinding.frameBottom.isEnabled = false
        dataBinding.frameMiddle.isEnabled = false
        dataBinding.subtitleText.isEnabled = false
        dataBinding.iconThree.isEnabled = false
        boldTypeface = getTypeface(requireContext(), "bold")
        regularTypeface = getTypeface(requireContext(), "regular")

        binding.btnRetakeForFront.setThrottledClickListenerDefault() {
            AnalyticsTracker.trackEvent(ActionOuterClass.Action.RetakeClick, params = mapOf("side" to "front",
                "IDType" to idType.type, "rd_operationType" to if (ocrCameraConfig.isScanMode) "auto" else "manual"
            ))
            showCameraPermissionRequest(requireActivity(), childFragmentManager, true)
        }
        binding.btnRetakeForBack.setThrottledClickListenerDefault() {
            AnalyticsTracker.trackEvent(ActionOuterClass.Action.RetakeClick, params = mapOf("side" to "back",
                "IDType" to idType.type, "rd_operationType" to if (ocrCameraConfig.isScanMode) "auto" else "manual"
            ))
            showCameraPermissionRequest(requireActivity(), childFragmentManager, false)
        }
        // Logs each time the help button becomes visible, with the location from
        // resolveEventLocation.
        binding.helpButton.setOnVisibilityChangedListener(object : VisibleObserveableImageButton.OnVisibilityChangedListener {
            override fun onVisibilityChanged(visibility: Int) {
                if (visibility == View.VISIBLE) {
                    AnalyticsTracker.trackEvent(ActionOuterClass.Action.TakeUploadPhotoButtonShow, resolveEventLocation())
                }
            }
        })
        // Switches the engine to manual capture: it shows the take area, makes the help button
        // unclickable and passes a copy of the config with scan mode off. The ocrCameraConfig
        // field keeps its own scan flag.
        dataBinding.helpButton.setThrottledClickListenerDefault() {
            setCameraTakeEnabled(true, false)
            ocrCameraService.setManualCaptureConfig(ocrCameraConfig.copy(isScanMode = false))
        }
        // Sets the initial submit availability for this ID type.
        ocrModuleViewModel.updateSubmitEnabled(idType)

        bindKycTipViews()
    }

    /**
     * The country config returns a pair: whether to show the tip row with its dash line, and the
     * icon resource. The icon is set even when the row is hidden.
     */
    private fun bindKycTipViews() {
        val appConfig = AppBridge.instance.country
        val (needShowKycTip, kycTipImageId) = appConfig.kycTipIcon()
        dataBinding.dashLine.setVisible(needShowKycTip)
        dataBinding.frameTop.root.setVisible(needShowKycTip)
        dataBinding.frameTop.icon.setImageResource(kycTipImageId)
    }

    /**
     * In the placeholder pair, first is for the front and second, which may be null, is for the
     * back; ViewUtils.getDrawableId turns each into a drawable id. The back image is set only when
     * the type has a back. With no pair, neither image changes.
     */
    private fun showPlaceholderImages() {
        idType.placeholderDrawable?.let { placeholderDrawable ->
            dataBinding.ivFront.setImageResource(ViewUtils.getDrawableId(placeholderDrawable.first))
            if (idType.hasBack) {
                placeholderDrawable.second?.let {
                    dataBinding.ivBack.setImageResource(ViewUtils.getDrawableId(it))
                }
            }
        }
    }

    /**
     * Same pattern for the labels: subtitleText names the front and iconThree the back.
     */
    private fun showPhotoLabels() {
        idType.photoLabel?.let { textPair ->
            dataBinding.subtitleText.setText(textPair.first)
            if (idType.hasBack) {
                textPair.second?.let {
                    dataBinding.iconThree.setText(it)
                }
            }
        }
    }

    // Take states: 2/6 uploading front/back, 4/8 front/back uploaded, 9/10 capturing front/back
    private fun updateTakeStatus(takeStatus: Int) {
        // Values outside the listed states change nothing. States 2 and 6 block retaking while an
        // upload runs. States 9 and 10 restore that side's placeholder, enable its frame and
        // label, and hide its retake, progress, cover and success views and the confirm bar.
        when (takeStatus) {
            2 -> {
                setRetakeClickable(false)
                if (idType.hasBack) {
                    dataBinding.iconThree.typeface = regularTypeface
                }
                dataBinding.subtitleText.typeface = boldTypeface
                dataBinding.prsbFront.visibility = View.VISIBLE
                dataBinding.ivFrontCover.visibility = View.VISIBLE
                dataBinding.btnRetakeForFront.visibility = View.GONE
                dataBinding.ivFrontSuccess.visibility = View.GONE
                dataBinding.clConfirm.visibility = View.GONE
            }

            4 -> showFrontPhotoState()
            // Front capture. The front label turns bold, and when there is a back, the back label
            // turns regular.
            9 -> {
                setRetakeClickable(true)
                if (idType.hasBack) {
                    dataBinding.iconThree.typeface = regularTypeface
                }
                dataBinding.subtitleText.typeface = boldTypeface
                idType.placeholderDrawable?.let {
                    dataBinding.ivFront.setImageResource(ViewUtils.getDrawableId(it.first))
                }
                dataBinding.frameBottom.isEnabled = true
                dataBinding.subtitleText.isEnabled = true
                dataBinding.frameMiddle.isEnabled = false
                dataBinding.iconThree.isEnabled = false
                dataBinding.btnRetakeForFront.visibility = View.GONE
                dataBinding.prsbFront.visibility = View.GONE
                dataBinding.ivFrontCover.visibility = View.GONE
                dataBinding.ivFrontSuccess.visibility = View.GONE
                dataBinding.clConfirm.visibility = View.GONE
            }

            8 -> showBackPhotoState()
            // Back upload. The spinner and cover appear over the back image, and the labels swap
            // weight.
            6 -> {
                setRetakeClickable(false)
                dataBinding.subtitleText.typeface = regularTypeface
                dataBinding.iconThree.typeface = boldTypeface
                dataBinding.prsbBack.visibility = View.VISIBLE
                dataBinding.ivBackCover.visibility = View.VISIBLE
                dataBinding.btnRetakeForBack.visibility = View.GONE
                dataBinding.clConfirm.visibility = View.GONE
            }

            // Back capture. Unlike state 9, this state also disables the front frame and label.
            10 -> {
                setRetakeClickable(true)
                dataBinding.frameBottom.isEnabled = false
                dataBinding.subtitleText.isEnabled = false
                dataBinding.frameMiddle.isEnabled = true
                dataBinding.iconThree.isEnabled = true
                dataBinding.subtitleText.typeface = regularTypeface
                dataBinding.iconThree.typeface = boldTypeface
                dataBinding.btnRetakeForBack.visibility = View.GONE
                dataBinding.prsbBack.visibility = View.GONE
                dataBinding.ivBackCover.visibility = View.GONE
                dataBinding.ivBackSuccess.visibility = View.GONE
                dataBinding.clConfirm.visibility = View.GONE
                idType.placeholderDrawable?.second?.let {
                    dataBinding.ivBack.setImageResource(ViewUtils.getDrawableId(it))
                }
            }
        }
    }

    /**
     * Both state 4 and a preloaded front end here. The spinner and cover go and the success mark
     * shows. Retake appears only if the front field is editable, and a missing field counts as
     * editable. The manual take area is hidden and submit availability is recalculated.
     */
    private fun showFrontPhotoState() {
        setRetakeClickable(true)
        dataBinding.frameBottom.isEnabled = false
        dataBinding.subtitleText.isEnabled = false
        dataBinding.subtitleText.typeface = regularTypeface
        dataBinding.prsbFront.visibility = View.GONE
        dataBinding.ivFrontCover.visibility = View.GONE
        dataBinding.ivFrontSuccess.visibility = View.VISIBLE
        dataBinding.btnRetakeForFront.setVisible(kycViewModel.frontField?.editable ?: true)
        setCameraTakeEnabled(false, false)
        ocrModuleViewModel.updateSubmitEnabled(idType)
    }

    /**
     * Applied to both sides together, so an upload on one side also blocks retaking the other.
     */
    private fun setRetakeClickable(clickable: Boolean) {
        dataBinding.btnRetakeForFront.isClickable = clickable
        dataBinding.btnRetakeForBack.isClickable = clickable
    }

    /**
     * enabled shows or hides the manual take area; clickable sets only the help button's click
     * state. A failed capture passes (true, true) and a filled side passes (false, false).
     */
    private fun setCameraTakeEnabled(enabled: Boolean, clickable: Boolean) {
        dataBinding.clCameraTake.setVisible(enabled)
        dataBinding.helpButton.isClickable = clickable
    }

    /**
     * Both state 8 and a preloaded back end here. Each retake button follows its own field's
     * editable flag, and the back success mark shows.
     */
    private fun showBackPhotoState() {
        setRetakeClickable(true)
        dataBinding.frameMiddle.isEnabled = false
        dataBinding.iconThree.isEnabled = false
        dataBinding.btnRetakeForFront.setVisible(kycViewModel.frontField?.editable ?: true)
        dataBinding.btnRetakeForBack.setVisible(kycViewModel.backField?.editable ?: true)
        dataBinding.iconThree.typeface = regularTypeface
        dataBinding.prsbBack.visibility = View.GONE
        dataBinding.ivBackCover.visibility = View.GONE
        dataBinding.ivBackSuccess.visibility = View.VISIBLE
        setCameraTakeEnabled(false, false)
        ocrModuleViewModel.updateSubmitEnabled(idType)
    }

    /**
     * Shows or hides the cover and spinner over one side. The camera callback shows them when an
     * upload starts and hides them after a failed capture.
     */
    private fun setCoverLoading(isFront: Boolean, showOther: Boolean) {
        if (isFront) {
            dataBinding.ivFrontCover.setVisible(showOther)
            dataBinding.prsbFront.setVisible(showOther)
        } else {
            dataBinding.ivBackCover.setVisible(showOther)
            dataBinding.prsbBack.setVisible(showOther)
        }
    }

    /**
     * A null bitmap leaves the current image in place.
     */
    private fun setFrontBitmap(bitmap: Bitmap?) {
        bitmap?.let { dataBinding.ivFront.setImageBitmap(it) }
    }

    private fun setBackBitmap(bitmap: Bitmap?) {
        bitmap?.let { dataBinding.ivBack.setImageBitmap(it) }
    }

    /**
     * Sets state 2 for a front upload or 6 for a back upload. The "IQA_SCAN" tag goes with every
     * upload from this screen.
     */
    private fun uploadIqaPhoto(file: File, businessLine: String?, isFront: Boolean) {
        ocrModuleViewModel.setOcrState(if (isFront) 2 else 6)
        ocrModuleViewModel.uploadImage(file, businessLine, isFront, idType, "IQA_SCAN")
    }

    /**
     * A side counts as filled only when both its path and its URL are non-empty, so a side with a
     * path but no URL still needs capture.
     */
    private fun isFrontFilled(): Boolean {
        return !ocrModuleViewModel.frontPath.isNullOrEmpty() && !ocrModuleViewModel.frontUrl.isNullOrEmpty()
    }

    private fun isBackFilled(): Boolean {
        return !ocrModuleViewModel.backPath.isNullOrEmpty() && !ocrModuleViewModel.backUrl.isNullOrEmpty()
    }

    /**
     * True when the front is missing, or when the type has a back and the back is missing.
     * Example: a two-sided ID with only the front filled gives true.
     */
    private fun isCaptureIncomplete(): Boolean {
        return !isFrontFilled() || (idType.hasBack && !isBackFilled())
    }

    /**
     * Logically the same as !isFrontFilled(). When the front is filled both terms are false; when
     * it is not, the second term is true.
     */
    private fun isFrontCaptureNeeded(): Boolean {
        return !(isFrontFilled() || isBackFilled()) || !isFrontFilled()
    }

    /**
     * Seeds the paths and URLs from photos stored on the user info. With no user info all four
     * become null, so every side counts as empty.
     */
    private fun pushPhotoPaths() {
        val photo = kycViewModel.userInfo?.userInfo?.icFrontPhoto
        val backPhoto = kycViewModel.userInfo?.userInfo?.icBackPhoto
        ocrModuleViewModel.frontPath = photo?.path
        ocrModuleViewModel.frontUrl = photo?.url
        ocrModuleViewModel.backPath = backPhoto?.path
        ocrModuleViewModel.backUrl = backPhoto?.url
    }

    /**
     * Loads the stored photos from their URLs with each side's placeholder, then applies the
     * filled-state views, so sides that are already done are not captured again.
     */
    private fun loadPreviewImages() {
        if (isFrontFilled()) {
            dataBinding.ivFront.loadWithPlaceholder(ocrModuleViewModel.frontUrl, ViewUtils.getDrawableId(idType.placeholderDrawable?.first))
            showFrontPhotoState()
        }
        if (idType.hasBack && isBackFilled()) {
            dataBinding.ivBack.loadWithPlaceholder(ocrModuleViewModel.backUrl, ViewUtils.getDrawableId(idType.placeholderDrawable?.second))
            showBackPhotoState()
        }
    }

    /**
     * Hides only the status views; the image itself is not cleared here.
     */
    private fun hideFrontViews() {
        dataBinding.btnRetakeForFront.visibility = View.GONE
        dataBinding.prsbFront.visibility = View.GONE
        dataBinding.ivFrontCover.visibility = View.GONE
        dataBinding.ivFrontSuccess.visibility = View.GONE
    }

    /**
     * Does nothing for a one-sided type.
     */
    private fun hideBackViews() {
        if (idType.hasBack) {
            dataBinding.btnRetakeForBack.visibility = View.GONE
            dataBinding.prsbBack.visibility = View.GONE
            dataBinding.ivBackCover.visibility = View.GONE
            dataBinding.ivBackSuccess.visibility = View.GONE
        }
    }

    /**
     * Typefaces must already be set, because updateCaptureLayout reads regularTypeface.
     */
    private fun setupCaptureViews() {
        showPlaceholderImages()
        showPhotoLabels()
        updateCaptureLayout(idType.hasBack)
    }

    /**
     * With two sides, the front frame sits in the start column ending at guideline1, beside
     * frameMiddle. With one side, the front frame gets a fixed size of 165 by 105 dp across the
     * parent, and the back frame and label are hidden.
     */
    private fun updateCaptureLayout(hasBack: Boolean) {
        if (hasBack) {
            dataBinding.frameMiddle.visibility = View.VISIBLE
            dataBinding.frameBottom.setPadding(5.dp, 5.dp, 5.dp, 5.dp)
            dataBinding.frameBottom.layoutParams = (dataBinding.frameBottom.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = 16.dp
                marginEnd = 8.dp
                topMargin = 16.dp
                // Copies frameMiddle's current measured size. Before layout both values are 0,
                // which ConstraintLayout treats as match-constraint, so the frame then fills its
                // constraints.
                width = dataBinding.frameMiddle.width
                height = dataBinding.frameMiddle.height
                startToStart = 0
                topToTop = 0
                endToStart = R.id.guideline1
            }
            dataBinding.iconThree.typeface = regularTypeface
            dataBinding.iconThree.visibility = View.VISIBLE
            dataBinding.btnRetakeForBack.visibility = View.GONE
        } else {
            dataBinding.frameBottom.layoutParams = (dataBinding.frameBottom.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginStart = 0
                marginEnd = 0
                width = 165.dp
                height = 105.dp
                endToEnd = 0
                // 0 is ConstraintLayout's parent id and -1 is UNSET, which clears the
                // end-to-guideline link that the two-sided branch sets.
                endToStart = -1
            }
            dataBinding.frameMiddle.visibility = View.GONE
            dataBinding.iconThree.visibility = View.GONE
        }
    }

    /**
     * Sets take state 9 for the front or 10 for the back, stores the side and mode in
     * ocrCameraConfig, and requests the licence, which starts the engine only on success.
     */
    private fun resumeCapture(isFront: Boolean, isScanMode: Boolean) {
        ocrModuleViewModel.setOcrState(if (isFront) 9 else 10)
        ocrCameraConfig = ocrCameraConfig.copy(isScanMode = isScanMode, isFront = isFront)
        checkOrFetchIqaServiceLicence(ocrCameraConfig)
    }

    /**
     * Called after a submit error that points at the image. The editable flags decide which sides
     * are redone, and missing flags count as editable. Example: a two-sided type with the front
     * editable and the back locked takes the second branch, clearing and rescanning only the
     * front. When neither side is editable, no branch matches and capture does not restart.
     */
    private fun applyCaptureState() {
        val frontEditable = kycViewModel.frontField?.editable ?: true
        val backEditable = kycViewModel.backField?.editable ?: true
        // Branch order matters: a two-sided type with both sides editable must be caught here
        // before the front-only branch.
        when {
            idType.hasBack && frontEditable && backEditable -> {
                ocrModuleViewModel.resetFrontState()
                ocrModuleViewModel.resetBackState()
                hideFrontViews()
                hideBackViews()
                showPlaceholderImages()
                resumeCapture(isFront = true, isScanMode = true)
            }

            frontEditable -> {
                ocrModuleViewModel.resetFrontState()
                hideFrontViews()
                resumeCapture(isFront = true, isScanMode = true)
            }

            backEditable -> {
                ocrModuleViewModel.resetBackState()
                hideBackViews()
                resumeCapture(isFront = false, isScanMode = true)
            }
        }
    }

    /**
     * Sends the application id, the modules, both current paths and the type. The result is
     * handled through onSuccess and onError.
     */
    private fun submitRequest() {
        val applicationInfo = ApplicationInfo(
            creditApplicationId = creditApplicationId,
            modules = kycViewModel.applicationInfo.modules,
            icFrontPath = ocrModuleViewModel.frontPath,
            icBackPath = ocrModuleViewModel.backPath,
            icType = idType.type
        )
        // Runs in the fragment's lifecycleScope, so collection is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            (kycViewModel.createSubmitFlow(applicationInfo) as Flow<Resource<CreditApplicationResult?>>)
                .onSuccess {
                    SubmitNextAction(this@OcrCameraWithIqaFragment).invoke()
                }
                .onError { throwable, _, statusInfo ->
                    onSubmitError(throwable, statusInfo)
                }
                .onCompletion {
                    // onCompletion runs on a normal end, an error or a cancellation, so the
                    // activity view model's state is reset on every outcome.
                    kycViewModel.resetState()
                }
                .collect()
        }
    }

    /**
     * The loading dialog is dismissed first. After that, image-related codes offer to capture
     * again, other HTTP errors lead back to the main route, and any other throwable shows a
     * failure toast.
     */
    internal fun onSubmitError(
        throwable: Throwable,
        statusInfo: String?
    ) {
        LoadingDialogUtils.dismiss()
        // These three error codes point at the ID image, so the popup sends the user back to
        // capture, which runs from the confirm and cancel callbacks.
        if (throwable is AtomeHttpException && (
                throwable.meta.code == "IC_NUMBER_ERROR_BY_OCR"
                    || throwable.meta.code == "OCR_SCAN_FAILED"
                    || throwable.meta.code == "IC_NUMBER_DO_NOT_MATCH_BY_ID_TYPE"
                )
        ) {
            CommonPopup.Builder(requireContext()).setTitle(statusInfo ?: "")
                .setConfirmText(resources.getString(R.string.ocr_popup_confirm_upload_again))
                .setEventName("ApplicationError")
                .setShowCloseIcon(false)
                .setOnConfirm {
                    applyCaptureState()
                }
                .setOnCancel {
                    applyCaptureState()
                }
                .show(requireContext())
            return
        }
        // Any other server error. The title falls back to a generic string, and confirming resets
        // the payment intent helper and routes to "/path/main".
        if (throwable is AtomeHttpException) {
            CommonPopup.Builder(requireContext())
                .setTitle(statusInfo ?: resources.getString(R.string.unable_to_process))
                .setConfirmText(resources.getString(R.string.ok))
                .setEventName("ApplicationError")
                .setShowCloseIcon(false)
                .setOnConfirm {
                    paymentIntentHelper.reset()
                    Timber.d("navigationTo /path/main")
                    ARouter.getInstance().build("/path/main").navigation()
                }
                .show(requireContext())
            return
        }
        // Non-HTTP failures only get a toast; the screen stays as it is.
        ToastUtils.showToast(getString(R.string.payment_request_middle_page_tv_status_fail), ToastType.FAIL)
    }

    /**
     * The request is shown only when the state differs from the last one seen. Example: a first
     * check that is denied, with null stored, shows the request; a later onStart that is still
     * denied matches the stored value and does nothing. An authorized state restarts capture on
     * the front unless the front is filled, keeping the current mode.
     */
    private fun checkCameraPermission() {
        val permissionState = checkPermission("camera", requireContext())
        if (permissionState == PermissionStatus.authorized || permissionStatus == permissionState
        ) {
            permissionStatus = permissionState
            if (permissionStatus == PermissionStatus.authorized) {
                resumeCapture(isFrontCaptureNeeded(), ocrCameraConfig.isScanMode)
            }
        } else {
            permissionStatus = permissionState
            showCameraPermissionRequest(requireActivity(), childFragmentManager, isFrontCaptureNeeded())
        }
    }

    /**
     * The popup's texts come from string resources. Capture restarts for the given side, in the
     * current scan mode, only when permission is granted.
     */
    private fun showCameraPermissionRequest(activity: FragmentActivity, fragmentManager: FragmentManager, isFront: Boolean) {
        RequestPermissionsFragment.Companion.requestPermission(activity, fragmentManager, "camera", false, null, UIConfig(DisplayStyle.PUP_UP, getString(R.string.request_camera), getString(R.string.camera_open_seting), getString(R.string.open_settings), getString(R.string.not_now))) { granted ->
            if (granted) {
                resumeCapture(isFront = isFront, isScanMode = ocrCameraConfig.isScanMode)
            }
        }
    }

    /**
     * Sets up the engine in order: init with the activity, attach it to the preview frame, then
     * register the callback that handles uploads and errors.
     */
    private fun initCamera() {
        ocrCameraService.init(requireActivity())
        ocrCameraService.attachView(dataBinding.ffCameraPreview, 0)
        ocrCameraService.setCameraCallback(object : CameraCallback {
            // The camera never asks for the permission itself: checkCameraPermission does.
            override fun onPermissionDenied(noAskAgain: Boolean) {}

            // As soon as an upload starts, covers that side and blocks both retake buttons.
            override fun onUploadStart(isFront: Boolean) {
                setCoverLoading(isFront, true)
                setRetakeClickable(false)
            }

            // Reads the preview and scan-frame sizes when the callback runs and passes them, with
            // the bitmap and side, to saveCapturedPhoto on the IO dispatcher.
            override fun onCapturePhoto(
                success: Boolean,
                errorCode: String?,
                isScanMode: Boolean,
                isFront: Boolean,
                bitmap: Bitmap?,
                traceId: String?,
                iqaServiceType: String?,
                rawErrorMessage: String?,
                requestDuration: Long?
            ) {
                val cvSize = ocrCameraService.getPreviewSize()
                val maskSize = ocrCameraService.getScanFrameSize()
                Timber.d("onCapturePhoto cvSize: $cvSize,maskSize: $maskSize bitmap: ${bitmap?.width}x${bitmap?.height}}")
                // Success needs both the flag and a bitmap; a success with a null bitmap takes the
                // failure path.
                if (success && bitmap != null) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        saveCapturedPhoto(this@OcrCameraWithIqaFragment, bitmap, isFront, cvSize, maskSize)
                    }
                    trackScanPhotoResult(ETStatusMessage(status = EventOuterClass.StatusMessage.Status.Success), ocrCameraConfig, traceId, iqaServiceType)
                } else {
                    // Any failure falls back to manual capture for the same side. The config is
                    // copied with scan mode off, the licence check restarts the engine, the cover
                    // is removed, retake and the manual take area become usable, and the error
                    // code picks the message. The failure is logged with the updated config, so it
                    // is reported as manual.
                    ocrCameraConfig = ocrCameraConfig.copy(isScanMode = false, isFront = isFront)
                    checkOrFetchIqaServiceLicence(ocrCameraConfig)
                    setCoverLoading(isFront, false)
                    setRetakeClickable(true)
                    setCameraTakeEnabled(true, true)
                    handleCapturePhotoError(errorCode)
                    trackScanPhotoResult(ETStatusMessage(status = EventOuterClass.StatusMessage.Status.Failure), ocrCameraConfig, traceId, iqaServiceType)
                }
            }

            // A setup error restarts the same side in scan mode and hides the manual take area.
            override fun onCameraSetupError(isFront: Boolean) {
                ocrCameraConfig = ocrCameraConfig.copy(isScanMode = true, isFront = isFront)
                checkOrFetchIqaServiceLicence(ocrCameraConfig)
                setCameraTakeEnabled(false, false)
                AnalyticsTracker.trackEvent(ActionOuterClass.Action.ScanTryAgainClick)
            }
        })
    }

    /**
     * A null trace id or service type is sent as the text "null", since toString on a null
     * reference returns it.
     */
    private fun trackScanPhotoResult(event: ETStatusMessage, ocrCameraConfig: OcrCameraConfig, traceId: String?, iqaServiceType: String?) {
        val side = if (ocrCameraConfig.isFront) "front" else "back"
        val operationType = if (ocrCameraConfig.isScanMode) "auto" else "manual"
        AnalyticsTracker.trackEvent(ActionOuterClass.Action.ScanPhotoResult, status = event,
            params = mapOf(
                "side" to side,
                "operationType" to operationType,
                "transactionId" to traceId.toString(),
                "iqaID" to iqaServiceType.toString()
            ))
    }

    /**
     * Licence-type codes block the screen with a popup whose only way out is the landing-or-exit
     * result. A scan timeout gets no message; by this point the caller has already switched to
     * manual capture.
     */
    private fun handleCapturePhotoError(errorCode: String?) {
        when (errorCode) {
            "OVER_QUERY_LIMIT", "MODEL_ERROR", "DEVICE_NOT_SUPPORT" -> {
                CommonPopup.Builder(requireContext()).setTitle(getString(R.string.iqa_license_error_header))
                    .setContent(getString(R.string.iqa_license_error_content))
                    .setConfirmText(getString(R.string.ok_upper))
                    .setOnConfirm {
                        onLandingOrExitRequested()
                    }
                    .setDismissible(false)
                    .setCancelableOnTouchOutside(false)
                    .show(requireContext())
            }

            "SCAN_TIMEOUT" -> {
                // a scan timeout is not reported to the user
            }

            "NO_RESPONSE" -> {
                ToastUtils.showToast(getString(R.string.general_network_error_toast), ToastType.FAIL)
            }

            else -> {
                ToastUtils.showToast(getString(R.string.iqa_generic_error), ToastType.FAIL)
            }
        }
    }

    /**
     * Posts the landing-or-exit flag to the activity's fragment manager under the camera request
     * key. Nothing is posted once the fragment is no longer added.
     */
    private fun onLandingOrExitRequested() {
        if (isAdded) {
            activity?.supportFragmentManager?.setFragmentResult(
                "fragment_request_key_camera", bundleOf(
                    "fragment_show_landing_or_exit" to true
                )
            )
        }
    }

    /**
     * Posts the plain exit flag under the same key; used when the licence retry popup is
     * dismissed.
     */
    internal fun onFragmentExitRequested() {
        if (isAdded) {
            activity?.supportFragmentManager?.setFragmentResult(
                "fragment_request_key_camera", bundleOf(
                    "fragment_exit" to true
                )
            )
        }
    }

    /**
     * "SUCCESS" starts scan or manual capture according to the given config's flag.
     * "LICENSE_EXPIRE" shows a device time reminder whose only way out is the landing-or-exit
     * result. Any other value offers a retry, which repeats this call with the same config, and
     * dismissing requests exit. Because the parameter shadows the field, a later change to the
     * field does not affect a pending retry.
     */
    internal fun checkOrFetchIqaServiceLicence(ocrCameraConfig: OcrCameraConfig) {
        lifecycleScope.launch {
            // The view model checks or fetches the licence against the engine and returns a result
            // string.
            val licenceResult = ocrModuleViewModel.checkOrFetchIqaServiceLicence(ocrCameraService)
            when (licenceResult) {
                "SUCCESS" -> {
                    if (ocrCameraConfig.isScanMode) {
                        ocrCameraService.startScanCapture(ocrCameraConfig)
                    } else {
                        ocrCameraService.manualCapture(ocrCameraConfig)
                    }
                }

                "LICENSE_EXPIRE" -> {
                    CommonPopup.Builder(requireContext())
                        .setTitle(getString(R.string.general_service_unavailable))
                        .setContent(getString(R.string.liveness_device_time_reminder))
                        .setConfirmText(getString(R.string.got_it))
                        .setOnConfirm {
                            onLandingOrExitRequested()
                        }
                        .setDismissible(false)
                        .setCancelableOnTouchOutside(false)
                        .show(requireContext())
                }

                else -> {
                    CommonPopup.Builder(requireContext())
                            .setTitle(getString(R.string.iqa_license_error_header))
                            .setContent(getString(R.string.iqa_license_error_content))
                            .setConfirmText(getString(R.string.retry))
                            .setCancelText(getString(R.string.paylater_cancel))
                            .setOnConfirm {
                                checkOrFetchIqaServiceLicence(ocrCameraConfig)
                            }
                            .setOnDismiss {
                                onFragmentExitRequested()
                            }
                            .setDismissible(false)
                            .setCancelableOnTouchOutside(false)
                            .show(requireContext())
                }
            }
        }
    }

    /**
     * After a side is accepted, capture moves to the other side only if it is still needed;
     * otherwise the engine is finished. Example: a front accepted on a two-sided type with no back
     * URL starts a back scan; a back accepted while the front is filled calls done().
     */
    private fun onPhotoCaptureDone(isFront: Boolean) {
        if (isFront) {
            if (idType.hasBack && !isBackFilled()) {
                resumeCapture(isFront = false, isScanMode = true)
            } else {
                ocrCameraService.done()
            }
        } else {
            if (!isFrontFilled()) {
                resumeCapture(isFront = true, isScanMode = true)
            } else {
                ocrCameraService.done()
            }
        }
    }

    private fun onCaptureSideChanged(isFront: Boolean) {
        resumeCapture(isFront = isFront, isScanMode = true)
    }

    /**
     * Logs the state after the views are updated.
     */
    private fun onTakeStatusChanged(takeStatus: Int?) {
        updateTakeStatus(takeStatus!!)
        Timber.d("takeStatusLiveData: $takeStatus")
    }

    companion object {
        /**
         * Puts the ID type under the key onCreate reads, and the auto-scan flag under
         * "AUTO_SCAN_ENABLE".
         */
        fun newInstance(idType: IDType, autoScanEnable: Boolean): OcrCameraWithIqaFragment {
            val fragment = OcrCameraWithIqaFragment()
            val args = Bundle()
            args.putSerializable("fragment_argument_id_type", idType)
            args.putBoolean("AUTO_SCAN_ENABLE", autoScanEnable)
            fragment.arguments = args
            return fragment
        }
    }
}
