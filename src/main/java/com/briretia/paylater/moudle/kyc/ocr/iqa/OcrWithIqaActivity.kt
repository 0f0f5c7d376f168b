package com.briretia.paylater.moudle.kyc.ocr.iqa

import a3.ActivityOcrIqaBinding
import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.PageInfo
import com.briretia.core.bridge.AppBridge
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.view.showCommonPopup
import com.briretia.paylater.moudle.kyc.landingpage.KycLandingPageOfflineFragment
import com.briretia.paylater.moudle.kyc.ocr.OcrDialogHelper
import com.briretia.paylater.moudle.kyc.personalinfo.normal.KycViewModel
import com.briretia.paylater.widget.webview.common.AbstractWebFragment.Companion.Arguments
import javax.inject.Inject
import proto.ActionOuterClass
import proto.Page
import qm.PermissionRationaleHelper
import t2.Router
import timber.log.Timber
import payment.PaymentIntentHelper

@Route(path = "/path/OcrWithIqaActivity")
open class OcrWithIqaActivity : OcrBaseActivity<ActivityOcrIqaBinding>() {

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    override val kycViewModel: KycViewModel by viewModels()

    enum class OcrModuleType {
        TAKE, LANDING
    }

    @Autowired(name = "arguments")
    @JvmField
    var arguments: Arguments? = null

    /**
     * Reading paymentIntentHelper inside the lambda defers it to the call, so the lambda can be
     * created before injection.
     */
    private var leaveCallback: () -> Unit = { paymentIntentHelper.reset() }

    override fun setupWindow(savedInstanceState: Bundle?): Boolean {
        setEdgeToEdge(true)
        var sdkInt = 0
        sdkInt = sdkInt or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // LIGHT_STATUS_BAR exists only from API 23; older versions get LAYOUT_STABLE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sdkInt = sdkInt or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            sdkInt = sdkInt or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.decorView?.systemUiVisibility = sdkInt
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun injectBinding(binding: ActivityOcrIqaBinding) {
        // Fills the @Autowired arguments field from the intent extras.
        Router.getInstance().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_ocr_iqa

    override fun initData() {
        super.initData()

        initToolBar(kycViewModel.toolBarTitle())

        // The OCR state is initialised before chooseInitialModule reads the stored photos.
        kycViewModel.initOcrState(kycViewModel.ocrState())

        chooseInitialModule(kycViewModel.idType(), kycViewModel.shouldShowLanding())

        // A blocked ID type gets a popup that back and outside taps cannot dismiss; confirming it
        // goes to main without finishing this activity.
        if (kycViewModel.isOcrBlocked(kycViewModel.idType())) {
            showCommonPopup(
                this,
                title = "",
                subTitle = ResourceUtils.getString(R.string.server_error),
                dismissOnBackPressed = false,
                dismissOnTouchOutside = false,
            ) {
                Analytics.trackEvent(
                    ActionOuterClass.Action.ATOME_APP_DEBUG, extra = mapOf(
                        "isBlockedOCRProcess" to "true"
                    )
                )
                Timber.d("navigator /path/main")
                Router.getInstance().build("/path/main").navigation()
            }
        } else {
            // Result listeners are registered only on the unblocked path, so a blocked flow never
            // reacts to fragment results.
            registerLandingListener()
            registerCameraListener()
            logCameraPermission()
        }
    }

    override fun getPageInfo() = PageInfo(Page.PageName.TakeIdPhoto)

    override fun getLeaveCallback(): (() -> Unit)? = leaveCallback

    private fun chooseInitialModule(idType: IDType, showLanding: Boolean) {
        val frontPhoto = kycViewModel.frontPhoto()
        val backPhoto = kycViewModel.backPhoto()
        val frontPath = frontPhoto?.path
        val frontUrl = frontPhoto?.url
        val backPath = backPhoto?.path
        val backUrl = backPhoto?.url
        // An ID type with a back side needs a path and URL for both sides; otherwise only the
        // front pair counts. One empty value counts as incomplete.
        val photoIncomplete = if (idType.hasBack) {
            frontPath.isNullOrEmpty() || frontUrl.isNullOrEmpty() ||
                backPath.isNullOrEmpty() || backUrl.isNullOrEmpty()
        } else {
            frontPath.isNullOrEmpty() || frontUrl.isNullOrEmpty()
        }
        // The landing page appears only when it is enabled and photos are incomplete; otherwise
        // the flow opens the camera directly.
        if (showLanding && photoIncomplete) {
            showModule(OcrModuleType.LANDING)
        } else {
            showModule(OcrModuleType.TAKE)
        }
    }

    private fun initToolBar(title: String?) {
        with(binding.toolBar) {
            ResourceUtils.setToolBarBackground(this, globalConfigUtil.toolBarBackground())
            setActionRes(R.drawable.ic_new_faq)
            setActionButtonClickListener {
                OcrDialogHelper.show(
                    supportFragmentManager,
                )
            }
            setBackClickListener {
                // The activity finishes only when canHandleGoBack returns false.
                if (!canHandleGoBack()) {
                    finish()
                }
            }
            setTotalProgress(kycViewModel.totalProgress())
            setProgressVisible(!kycViewModel.hideProgress())
        }
        title?.let { binding.toolBar.setTitle(it) }
        binding.toolBar.setProgress(Pair(kycViewModel.currentProgress(), 1f))
    }

    private fun logCameraPermission() {
        val result = PermissionRationaleHelper.hasPermission(this, Manifest.permission.CAMERA)
        Analytics.trackEvent(
            eventName = ActionOuterClass.Action.CameraAccessAuthResult,
            extra = mapOf("result" to result.toString())
        )
    }

    private fun registerCameraListener() {
        supportFragmentManager.setFragmentResultListener(
            "fragment_request_key_camera",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("fragment_action_next")) {
                // Each flag is checked on its own, so one bundle can trigger several actions in
                // turn.
                next(satisfyIqa = isIqaSatisfied())
            }
            if (bundle.getBoolean("fragment_show_landing_or_exit")) {
                if (kycViewModel.shouldShowLanding()) showModule(OcrModuleType.LANDING) else finish()
            }
            if (bundle.getBoolean("fragment_exit")) {
                finish()
            }
        }
    }

    private fun registerLandingListener() {
        supportFragmentManager.setFragmentResultListener(
            "fragment_request_key_kyc_landing",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("canNotHandleGoBack") && !canHandleGoBack()) {
                finish()
            } else if (bundle.getString("key_action") == "next") {
                showModule(OcrModuleType.TAKE)
            }
        }
    }

    @SuppressLint("CommitTransaction")
    private fun showModule(module: OcrModuleType) {
        when (module) {
            OcrModuleType.TAKE -> {
                binding.toolBar.setActionButtonVisibility(true)
                // The tag check stops a second camera fragment from replacing one the fragment
                // manager already holds, for example after recreation.
                if (supportFragmentManager.findFragmentByTag(OcrCameraWithIqaFragment::class.java.name) == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            OcrCameraWithIqaFragment.newInstance(kycViewModel.idType(), true),
                            OcrCameraWithIqaFragment::class.java.name
                        )
                        .commit()
                }
            }
            OcrModuleType.LANDING -> {
                // The FAQ action is hidden on the landing page and shown again for the camera.
                binding.toolBar.setActionButtonVisibility(false)
                if (supportFragmentManager.findFragmentByTag(KycLandingPageOfflineFragment::class.java.name) == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            KycLandingPageOfflineFragment.newInstance(
                                Arguments(
                                    "https://${AppBridge.get().appConfig().apiService()}/verify-identity"
                                ), getPageInfo()
                            ),
                            KycLandingPageOfflineFragment::class.java.name
                        )
                        .commit()
                }
            }
        }
    }

    companion object
}
