/*
 * Hosts the identity-photo steps of KYC in one fragment container and moves between them. initData
 * reads the ID type into the view model and picks a first step from which photos already exist.
 * Unless OCR is blocked, it then registers fragment-result listeners for the landing,
 * camera/gallery and review fragments. Each listener reads flags from the result bundle and calls
 * switchFragment, which sets the toolbar's progress and action button and replaces the container's
 * fragment. The review step also needs arguments, which ARouter injects from the intent in onBind.
 */
package com.briretia.paylater.moudle.kyc.ocr

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.user.OCREntity
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.PageInfo
import com.briretia.core.bridge.AppBridge
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.utils.applyToolBarConfig
import com.briretia.core.utils.resString
import com.briretia.core.utils.setVisible
import com.briretia.core.view.showCommonPopup
import com.briretia.paylater.moudle.kyc.landingpage.KycLandingPageOfflineFragment
import com.briretia.paylater.moudle.kyc.ocr.fragment.OcrCameraFragment
import com.briretia.paylater.moudle.kyc.ocr.fragment.OcrGalleryFragment
import com.briretia.paylater.moudle.kyc.ocr.fragment.OcrReviewOfflineFragment
import com.briretia.paylater.moudle.kyc.personalinfo.normal.KycViewModel
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import databinding.ActivityOcrModuleBinding
import javax.inject.Inject
import payment.PaymentIntentHelper
import permission.PermissionRationaleHelper
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

@Route(path = "/path/OcrModuleActivity")
open class OcrModuleActivity : BaseKycActivity<ActivityOcrModuleBinding>() {

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    /**
     * Filled from the "arguments" intent extra by the generated ARouter injector. While it is
     * null, the REVIEW step commits no fragment.
     */
    @Autowired(name = "arguments")
    @JvmField
    var arguments: AbstractWebFragment.Companion.Arguments? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_ocr_module
    }

    override fun getPageAnalytics(): PageInfo {
        return PageInfo(
            pageName = Page.PageName.TakeIdPhoto
        )
    }

    /**
     * One value per step. switchFragment maps each to the fragment it places in the container.
     */
    enum class OcrModuleType {
        TAKE,
        REVIEW,
        LANDING,
        GALLERY
    }

    private val viewModel: KycViewModel by viewModels()

    override fun getKycViewModel(): KycViewModel = viewModel

    /**
     * The lambda reads paymentIntentHelper only when invoked, so creating it before dependency
     * injection is fine as long as it is not called earlier.
     */
    private var _leaveCallback: () -> Unit = { paymentIntentHelper.reset() }

    override fun onBind(binding: ActivityOcrModuleBinding) {
        // Populates arguments from the intent, which the REVIEW branch of switchFragment depends
        // on.
        ARouter.getInstance().inject(this)
    }

    override fun getLeaveCallback(): (() -> Unit) {
        return _leaveCallback
    }

    @Suppress("DEPRECATION")
    override fun setupWindowStyle(savedInstanceState: Bundle?): Boolean {
        // On API 23 and up the flags become LIGHT_STATUS_BAR or LAYOUT_FULLSCREEN, so the status
        // bar shows dark icons. Below 23 they become LAYOUT_STABLE or LAYOUT_FULLSCREEN. Either
        // way, content draws under the transparent status bar.
        setStatusBarTransparent(true)
        var lFlags = 0
        if (Build.VERSION.SDK_INT >= 23) {
            lFlags = lFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            lFlags = lFlags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        lFlags = lFlags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.apply {
            systemUiVisibility = lFlags
        }
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initData() {
        super.initData()

        // The toolbar is configured before navigateToStep, because switchFragment writes progress
        // and action-button visibility to it.
        initToolBar(getKycViewModel().getToolBarTitle())
        val point = getKycViewModel().getUserInfoForBuryPoint()
        val kycTypes = point?.userInfo?.idType
        // The parsed ID type is stored in the view model, so navigateToStep and the camera and
        // gallery fragments built later all read the same type.
        getKycViewModel().setIdType(getKycViewModel().parseIdType(kycTypes))

        // The landing-page setting is passed as the isRetake parameter, so an enabled landing page
        // sends users without complete photos to LANDING instead of TAKE.
        navigateToStep(
            getKycViewModel().getIdType(),
            getKycViewModel().isLandingPageEnabled(),
            getKycViewModel().getUserInfoForBuryPoint()?.userInfo?.icPhotoSource
        )


        // This check runs after the first step's fragment has been committed. The popup cannot be
        // dismissed, and confirming it logs a debug action and routes to "/path/main". The early
        // return leaves the result listeners unregistered and skips the camera-permission report.
        if (getKycViewModel().isOcrBlocked(getKycViewModel().getIdType())) {
            showCommonPopup(
                this,
                "",
                resString(R.string.server_error),
                cancelable = false,
                cancelOnTouchOutside = false,
                onConfirmClick = {
                    Analytics.logAction(
                        action = ActionOuterClass.Action.ATOME_APP_DEBUG,
                        extraData = mapOf("isBlockedOCRProcess" to "true")
                    )
                    Timber.a.b("navigator " + "/path/main")
                    ARouter.getInstance().build("/path/main").navigation()
                }
            )
            return
        }

        registerKycLandingListener()
        registerCameraGalleryListener()
        registerReviewListener()

        reportCameraPermission()
    }

    /**
     * A side counts as present only when both its path and url are non-empty. Example: for an ID
     * type with a back, if the front is complete but the back url is empty, the result is LANDING
     * when isRetake is true and TAKE otherwise. Only REVIEW receives photoSource.
     */
    private fun navigateToStep(idType: IDType, isRetake: Boolean, photoSource: String?) {
        val front = getKycViewModel().getFrontPhoto()
        val back = getKycViewModel().getBackPhoto()
        val frontPath = front?.path
        val frontUrl = front?.url
        val backPath = back?.path
        val backUrl = back?.url
        val isFrontNotNull = !frontPath.isNullOrEmpty() && !frontUrl.isNullOrEmpty()
        val isBackNotNull = !backPath.isNullOrEmpty() && !backUrl.isNullOrEmpty()

        if (idType.hasBack) {
            if (isFrontNotNull && isBackNotNull) {
                switchFragment(type = OcrModuleType.REVIEW, uriSource = photoSource)
            } else if (isRetake) {
                switchFragment(type = OcrModuleType.LANDING)
            } else {
                switchFragment(type = OcrModuleType.TAKE)
            }
        } else {
            if (isFrontNotNull) {
                switchFragment(type = OcrModuleType.REVIEW, uriSource = photoSource)
            } else if (isRetake) {
                switchFragment(type = OcrModuleType.LANDING)
            } else {
                switchFragment(type = OcrModuleType.TAKE)
            }
        }
    }

    private fun initToolBar(title: String?) {
        val toolBar = dataBinding.toolBar
        toolBar.applyToolBarConfig(globalConfigUtil.getToolBarConfig())
        toolBar.setActionRes(R.drawable.ic_new_faq)
        // The FAQ action opens the OCR dialog. Its visibility is toggled per step in
        // switchFragment.
        toolBar.setActionButtonClickListener {
            OcrDialogHelper.show(supportFragmentManager)
        }
        toolBar.setBackClickListener {
            // The activity closes only when canHandleGoBack reports that nothing handled the back
            // press.
            if (!canHandleGoBack()) {
                finish()
            }
        }
        toolBar.setTotalProgress(getKycViewModel().getTotalProgress())
        toolBar.setProgressVisible(!getKycViewModel().isProgressHidden())
        // With a null title, the toolbar keeps whatever title it already had.
        title?.let {
            dataBinding.toolBar.setTitle(it)
        }
    }

    private fun reportCameraPermission() {
        // Logs whether camera access is granted at the time initData runs, as the string "true" or
        // "false". It does not request the permission.
        val granted = PermissionRationaleHelper.hasPermissions(this, Manifest.permission.CAMERA)
        Analytics.logAction(
            action = ActionOuterClass.Action.CameraAccessAuthResult,
            extraData = mapOf(
                "result" to granted.toString()
            )
        )
    }

    private fun registerCameraGalleryListener() {
        // Keeps the current ID type when the bundle lacks a serializable IDType. The step advances
        // to REVIEW only when fragment_action_next is true, passing along the icPhotoSource
        // string.
        supportFragmentManager.setFragmentResultListener("fragment_request_key_camera_gallery", this) { _, bundle ->
            getKycViewModel().setIdType((bundle.getSerializable("fragment_argument_id_type") as? IDType) ?: getKycViewModel().getIdType())
            val icPhotoSource = bundle.getString("icPhotoSource")
            if (bundle.getBoolean("fragment_action_next", false)) {
                switchFragment(type = OcrModuleType.REVIEW, uriSource = icPhotoSource)
            }
        }
    }

    private fun registerKycLandingListener() {
        supportFragmentManager.setFragmentResultListener("fragment_request_key_kyc_landing", this) { _, bundle ->
            if (bundle.getBoolean("canNotHandleGoBack", false) && !canHandleGoBack()) {
                finish()
                return@setFragmentResultListener
            }

            val ocrEntity = bundle.getSerializable("DATA_OCR") as? OCREntity
            // "UPLOAD_FROM_GALLERY" opens GALLERY. "TAKE_PICTURE", any other value, or a missing
            // entity opens TAKE. Every branch passes the stored retake flag.
            when (ocrEntity?.photoSource) {
                "TAKE_PICTURE" -> switchFragment(type = OcrModuleType.TAKE, isRetake = getKycViewModel().isRetake())
                "UPLOAD_FROM_GALLERY" -> switchFragment(type = OcrModuleType.GALLERY, isRetake = getKycViewModel().isRetake())
                else -> switchFragment(type = OcrModuleType.TAKE, isRetake = getKycViewModel().isRetake())
            }
        }
    }

    private fun registerReviewListener() {
        supportFragmentManager.setFragmentResultListener("fragment_request_key_review", this) { _, bundle ->
            if (bundle.getBoolean("canNotHandleGoBack", false) && !canHandleGoBack()) {
                finish()
                return@setFragmentResultListener
            }
            // Stores the retake flag first, so the branches below and the later camera or gallery
            // steps read the same value.
            getKycViewModel().setRetake(bundle.getBoolean("retake", false))
            if (getKycViewModel().isRetake()) {
                runOnUiThread {
                    // For a retake, the landing page is shown when enabled, and otherwise the
                    // camera opens directly.
                    if (getKycViewModel().isLandingPageEnabled()) {
                        switchFragment(type = OcrModuleType.LANDING, isRetake = getKycViewModel().isRetake())
                    } else {
                        switchFragment(type = OcrModuleType.TAKE, isRetake = getKycViewModel().isRetake())
                    }
                }
            }
            // A missing "showNavigationBar" defaults to 1, which keeps the toolbar visible. Any
            // other value hides it.
            val navigationVisibility = bundle.getInt("showNavigationBar", 1)
            dataBinding.toolBar.setVisible(navigationVisibility == 1)
            // Submission is handled independently of the retake branch, so a bundle carrying both
            // flags triggers both.
            if (bundle.getBoolean("submit_success", false)) {
                navigateNextProcess(processType = getProcessType())
            }
        }
    }

    /**
     * The icPhotoUploadType default is evaluated at each call, so it reflects the view model's
     * current user info. Each branch uses replace, leaving at most one of these fragments in the
     * container, tagged with its class name.
     */
    @SuppressLint("CommitTransaction")
    private fun switchFragment(
        type: OcrModuleType,
        isRetake: Boolean = false,
        uriSource: String? = null,
        icPhotoUploadType: String? = getKycViewModel().getUserInfoForBuryPoint()?.icPhotoUploadType
    ) {
        when (type) {
            OcrModuleType.TAKE -> {
                // Progress is a pair of the current step and a fraction within it: 0.5 for camera,
                // landing and gallery, and 1 for review.
                dataBinding.toolBar.setProgress(getKycViewModel().getCurrentProgress() to 0.5f)
                dataBinding.toolBar.setActionButtonVisibility(true)
                supportFragmentManager
                    .commit {
                        replace(
                            R.id.fragment_container,
                            OcrCameraFragment.newInstance(getKycViewModel().getIdType(), isRetake),
                            OcrCameraFragment::class.java.name
                        )
                    }
            }
            OcrModuleType.REVIEW -> {
                dataBinding.toolBar.setProgress(getKycViewModel().getCurrentProgress() to 1f)
                dataBinding.toolBar.setActionButtonVisibility(false)
                // When arguments is null, the toolbar is still updated but the previous fragment
                // stays in place.
                arguments?.let { arguments ->
                    supportFragmentManager
                        .commit {
                            replace(
                                R.id.fragment_container,
                                OcrReviewOfflineFragment.newInstance(
                                    arguments = arguments,
                                    photoSource = uriSource
                                ),
                                OcrReviewOfflineFragment::class.java.name
                            )
                        }
                }
            }
            OcrModuleType.LANDING -> {
                dataBinding.toolBar.setProgress(getKycViewModel().getCurrentProgress() to 0.5f)
                dataBinding.toolBar.setActionButtonVisibility(false)
                supportFragmentManager
                    .commit {
                        replace(
                            R.id.fragment_container,
                            KycLandingPageOfflineFragment.newInstance(
                                arguments = AbstractWebFragment.Companion.Arguments(
                                    url = "https://${AppBridge.getInstance().getConfig().getWebHost()}/verify-identity?type=$icPhotoUploadType"
                                ),
                                page = getPageAnalytics()
                            ),
                            KycLandingPageOfflineFragment::class.java.name
                        )
                    }
            }
            OcrModuleType.GALLERY -> {
                dataBinding.toolBar.setProgress(getKycViewModel().getCurrentProgress() to 0.5f)
                dataBinding.toolBar.setActionButtonVisibility(true)
                supportFragmentManager
                    .commit {
                        replace(
                            R.id.fragment_container,
                            OcrGalleryFragment.newInstance(getKycViewModel().getIdType(), isRetake),
                            OcrGalleryFragment::class.java.name
                        )
                    }
            }
        }
    }

    companion object
}
