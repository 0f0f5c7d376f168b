/*
 * Hosts the ID-photo step, with one container showing either a landing page fragment or the camera
 * fragment. The choice rests on the view model's module flags and on whether the stored ID photos
 * are complete. initData sets up the toolbar and OCR state and picks the first module. It then
 * either shows a blocking dialog that routes to the main page, or registers two fragment result
 * listeners that drive the flow from there: camera results submit or finish, and landing results
 * go back or switch to the camera. Leaving the screen resets the payment intent helper.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

import app.databinding.KycToolbarBindingBase
import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.showConfirmDialog
import com.briretia.paylater.moudle.kyc.landingpage.KycLandingPageFragment
import com.briretia.paylater.moudle.kyc.newocr.FragmentAction
import prisano.PrisaNoDialog
import paylater.kyc.CreditApplicationViewModel
import com.briretia.paylater.widget.webview.common.AbstractWebFragment.Companion.Arguments
import javax.inject.Inject
import proto.ActionOuterClass
import proto.Page
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber
import payment.PaymentIntentHelper

@Route(path = "/path/OcrWithIqaActivity")
open class OcrWithIqaActivity : OcrWithIqaActivityBase() {

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    override val kycViewModel: CreditApplicationViewModel by viewModels()

    /**
     * Selects what showModule puts in fragment_container: TAKE is the camera fragment, LANDING the
     * landing page fragment.
     */
    enum class OcrModuleType {
        TAKE, LANDING
    }

    /**
     * Set by ARouter.getInstance().inject(this) in injectBinding from the intent extra of the same
     * name; stays null when the launching intent carries none.
     */
    @Autowired(name = "arguments")
    @JvmField
    var arguments: Arguments? = null

    /**
     * Handed out by getLeaveCallback; paymentIntentHelper is read only when the lambda runs, so
     * injection must be done by then.
     */
    private var leaveCallback: () -> Unit = { paymentIntentHelper.reset() }

    /**
     * Combines system UI flags: layout fullscreen always, plus dark status bar icons on API 23 and
     * above or layout stable below it; with a transparent status bar the content draws behind it.
     */
    override fun setupWindow(savedInstanceState: Bundle?): Boolean {
        enableEdgeToEdge()
        var sdkInt = 0
        sdkInt = sdkInt or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sdkInt = sdkInt or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            sdkInt = sdkInt or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.decorView?.systemUiVisibility = sdkInt
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun injectBinding(binding: KycToolbarBindingBase) {
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_ocr_module

    override fun initData() {
        super.initData()

        initToolBar(kycViewModel.currentModule?.pageTitle)

        kycViewModel.initOcrState(kycViewModel.ocrState())

        // A null currentModule or a null showLandingPage flag counts as no landing page.
        chooseInitialModule(kycViewModel.idType(), kycViewModel.currentModule?.showLandingPage == true)

        // When OCR is blocked, neither result listener is registered, so child fragment results go
        // unhandled; the dialog can't be dismissed, and confirming logs a debug event and routes
        // to /path/main.
        if (kycViewModel.isOcrBlocked(kycViewModel.idType())) {
            showConfirmDialog(
                this,
                title = "",
                message = ViewUtils.getString(R.string.server_error),
                cancelable = false,
                outsideTouchable = false,
                onConfirm = {
                    AnalyticsTracker.trackEvent(
                        ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf(
                            "isBlockedOCRProcess" to "true"
                        )
                    )
                    Timber.d("navigator /path/main")
                    ARouter.getInstance().build("/path/main").navigation()
                },
            )
        } else {
            registerLandingListener()
            registerCameraListener()
            logCameraPermission()
        }
    }

    override fun getPageInfo() = AnalyticsContext(Page.PageName.TakeIdPhoto)

    override fun getLeaveCallback(): (() -> Unit)? = leaveCallback

    /**
     * Shows LANDING only when the landing page is enabled and photos are missing. E.g. a two-sided
     * ID with front path and url set but an empty back url gives photoIncomplete true, so LANDING
     * if showLanding is true; with showLanding false it is always TAKE.
     */
    private fun chooseInitialModule(idType: IDType, showLanding: Boolean) {
        val frontPhoto = kycViewModel.userInfo?.userInfo?.icFrontPhoto
        val backPhoto = kycViewModel.userInfo?.userInfo?.icBackPhoto
        val frontPath = frontPhoto?.path
        val frontUrl = frontPhoto?.url
        val backPath = backPhoto?.path
        val backUrl = backPhoto?.url
        val photoIncomplete = if (idType.hasBack) {
            frontPath.isNullOrEmpty() || frontUrl.isNullOrEmpty() ||
                backPath.isNullOrEmpty() || backUrl.isNullOrEmpty()
        } else {
            // Without a back side, only the front path and url must be non-empty.
            frontPath.isNullOrEmpty() || frontUrl.isNullOrEmpty()
        }
        if (showLanding && photoIncomplete) {
            showModule(OcrModuleType.LANDING)
        } else {
            showModule(OcrModuleType.TAKE)
        }
    }

    private fun initToolBar(title: String?) {
        with(binding.toolBar) {
            ViewUtils.setTopMargin(this, globalConfigUtil.getMinFetchInterval())
            setActionRes(R.drawable.ic_new_faq)
            setActionButtonClickListener {
                PrisaNoDialog.show(
                    supportFragmentManager,
                )
            }
            // Back press first goes to canHandleGoBack; the activity finishes only when that
            // returns false.
            setBackClickListener {
                if (!canHandleGoBack()) {
                    finish()
                }
            }
            setTotalProgress(kycViewModel.progress)
            setProgressVisible(!kycViewModel.isFlowActive)
        }
        title?.let { binding.toolBar.setTitle(it) }
        binding.toolBar.progress = Pair(kycViewModel.pageCount, 1f)
    }

    private fun logCameraPermission() {
        // Only records whether camera permission is already granted; nothing here requests it.
        val result = AtomePermission.hasPermissions(this, Manifest.permission.CAMERA)
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.CameraAccessAuthResult,
            params = mapOf("result" to result.toString())
        )
    }

    private fun registerCameraListener() {
        supportFragmentManager.setFragmentResultListener(
            "fragment_request_key_camera",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("fragment_action_next")) {
                submitSuccess()
            }
            if (bundle.getBoolean("fragment_show_landing_or_exit")) {
                if (kycViewModel.currentModule?.showLandingPage == true) showModule(OcrModuleType.LANDING) else finish()
            }
            if (bundle.getBoolean("fragment_exit")) {
                finish()
            }
        }
    }

    private fun registerLandingListener() {
        supportFragmentManager.setFragmentResultListener(
            "OCR_LANDING_PAGE",
            this
        ) { _, bundle ->
            val action = bundle.getSerializable("FRAGMENT_RESULT_ACTION") as? FragmentAction.LandingPageAction
            // canHandleGoBack is called only when goBack is true; if it consumes the back,
            // gotoNextPage is still checked and may show the camera.
            if (action?.goBack == true && !canHandleGoBack()) {
                finish()
            } else if (action?.gotoNextPage == true) {
                showModule(OcrModuleType.TAKE)
            }
        }
    }

    /**
     * Each call sets the toolbar action button, but the transaction runs only when no fragment
     * with the target's class-name tag exists, so repeated calls don't recreate it; replace
     * removes whatever the container held before.
     */
    @SuppressLint("CommitTransaction")
    private fun showModule(module: OcrModuleType) {
        when (module) {
            OcrModuleType.TAKE -> {
                binding.toolBar.setActionButtonVisibility(true)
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
                binding.toolBar.setActionButtonVisibility(false)
                if (supportFragmentManager.findFragmentByTag(KycLandingPageFragment::class.java.name) == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragment_container,
                            KycLandingPageFragment.newInstance(
                                Arguments(
                                    "https://${BridgeConfig.instance.country.host}/verify-identity"
                                ), kycViewModel.userInfo?.creditApplicationId
                            ),
                            KycLandingPageFragment::class.java.name
                        )
                        .commit()
                }
            }
        }
    }

    companion object
}
