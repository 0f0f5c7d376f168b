/*
 * Runs the KYC face-liveness step: it chooses between a web landing page and the native guide,
 * reacts to the liveness license check, uploads the captured image sequence and then submits the
 * credit application. initData binds four LiveData streams of LivenessViewModel to handlers.
 * License results decide which view shows, upload flags drive the loading dialog, and the finished
 * flag leads either to submission or to a retry prompt. Submission passes from submitApplication
 * into submit, which collects the view model's result flow inside lifecycleScope. Landing page
 * outcomes come back as a fragment result under a fixed request key and are handled in
 * handleLandingResult.
 */
package com.briretia.biometrics.kyc

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.biometrics.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.LivenessDataUploadReq
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.fitStatusBar
import com.briretia.core.utils.setVisible
import com.briretia.core.view.showCommonPopup
import com.briretia.paylater.moudle.kyc.KycViewModel
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageOfflineFragment
import com.briretia.paylater.moudle.kyc.landingpage.LivenessLandingPageResult
import paylater.kyc.CreditApplicationViewModel
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import databinding.KycLivenessBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import payment.PaymentIntentHelper
import proto.Page

/**
 * The route path is how ARouter opens this screen; both view models below are scoped to this
 * activity through viewModels().
 */
@Route(path = "/liveness/KYCLivenessActivity")
class KYCLivenessActivity : HiltKYCLivenessActivity() {

    val livenessViewModel: LivenessViewModel by viewModels()

    /**
     * The same instance is also returned as kycVM, so the parent and this class share one view
     * model.
     */
    override val kycViewModel: CreditApplicationViewModel by viewModels()

    override val kycVM: KycViewModel
        get() = kycViewModel

    /**
     * Invoked through leaveCallBack; it reads paymentIntentHelper only when run, so that lateinit
     * field must be assigned by then or Kotlin throws UninitializedPropertyAccessException.
     */
    private var leaveCallback: (() -> Unit) = {
        paymentIntentHelper.reset()
    }

    override val leaveCallBack: () -> Unit
        get() = leaveCallback

    lateinit var paymentIntentHelper: PaymentIntentHelper

    lateinit var globalConfigUtil: GlobalConfigUtil

    /**
     * Retrying repeats the call initData makes when no landing page is needed, so a new license
     * result comes back through handleLivenessStatus.
     */
    override fun retryLiveness() {
        livenessViewModel.clickNext()
    }

    /**
     * 移除登陆页
     */
    private fun removeLandingPageFragment() {
        // The tag matches the one given in showLandingPageFragment, so the lookup returns null if
        // the fragment was never shown and nothing is removed.
        val fragment = supportFragmentManager.findFragmentByTag(LivenessLandingPageOfflineFragment::class.java.name)
        if (fragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction().remove(fragment!!)
            fragmentTransaction.commit()
        }
    }

    /**
     * Only two status strings are recognized; null or any other value falls to the generic failure
     * toast. On SUCCESS the guide is swapped for the liveness content before setLivenessView runs.
     */
    private fun handleLivenessStatus(status: String?) {
        if (status == "SUCCESS") {
            getBinding().includeLivenessGuide.root.visibility = View.GONE
            getBinding().includeLivenessContent.root.visibility = View.VISIBLE
            setLivenessView()
        } else if (status == "LICENSE_EXPIRE") {
            val message = ResourceUtils.getString(R.string.general_service_unavailable)
            val title = ResourceUtils.getString(R.string.liveness_device_time_reminder)
            val confirmStr = ResourceUtils.getString(R.string.got_it)
            showCommonPopup(this, title, message, confirmStr)
        } else {
            ToastUtils.showToast(getString(R.string.string_liveness_verifying_failed))
        }
    }

    private fun handleLoadingVisibility(it: Boolean) {
        if (it) {
            LoadingDialogUtils.showLoading(this)
        } else {
            LoadingDialogUtils.hideLoading(this)
        }
    }

    private fun showErrorMessage(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            ToastUtils.showToast(msg, ToastType.FAIL)
        }
    }

    /**
     * Null means no result yet and is ignored; true submits with the current liveness id; false
     * offers a retry that uploads again, passing an empty id and an empty list when the stored
     * values are null.
     */
    private fun handleUploadResult(it: Boolean?) {
        when (it) {
            null -> return
            true -> submitApplication(getLivenessId())
            else -> {
                showVerifyFailed(
                    ResourceUtils.getString(R.string.liveness_failed_upload),
                    ResourceUtils.getString(R.string.general_liveness_check_network_and_try_again)
                ) { uploadLivenessData(getLivenessId() ?: "", getImageSequence() ?: listOf()) }
            }
        }
    }

    private fun handleLandingResult(
        it: String,
        bundle: Bundle
    ) {
        // A missing or differently typed extra casts to null, which matches neither the back-press
        // check nor GotoNextPage.
        val result = bundle.getSerializable("KEY_DATA") as? LivenessLandingPageResult
        // Back press closes the screen unless currentIsFirst reports true, in which case the
        // result is dropped.
        if (result == LivenessLandingPageResult.BackPressClicked && !currentIsFirst()) {
            finish()
        }
        when (result) {
            is LivenessLandingPageResult.GotoNextPage -> {
                removeLandingPageFragment()
                getBinding().includeLivenessContent.root.visibility = View.VISIBLE
                lifecycleScope.launch {
                    // The block reruns on every return to RESUMED, and setLivenessView is called
                    // only while no liveness id exists, so once a capture has produced an id a
                    // resume does not restart it.
                    repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        if (getLivenessId() == null) {
                            setLivenessView()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    private fun showLandingPageFragment() {
        // replace leaves a single landing fragment in the container; the page URL is the country's
        // web host plus the facial-verification path.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            LivenessLandingPageOfflineFragment.createInstance(
                AbstractWebFragment.Companion.Arguments(
                    "https://${AppBridge.instance.country.webHost()}" + "/facial-verification"
                ), kycViewModel.toolbarTitle(), "KYC_LIVENESS_CHECKING", eventPage(),
                kycViewModel.userInfoForBuryPoint()?.creditApplicationId
            ),
            LivenessLandingPageOfflineFragment::class.java.name
        ).commit()
    }

    private fun submit(info: ApplicationInfo) {
        lifecycleScope.launch {
            // onRunning shows the loading dialog and both success and error hide it; a null
            // success result hides the dialog without navigating.
            kycViewModel.submitCreditApplication(info).onSuccess {
                LoadingDialogUtils.hideLoading(this@KYCLivenessActivity)
                it?.also { creditResult ->
                    jumpToNextProcess(params = processParams())
                }
            }.onError { t, code, msg ->
                LoadingDialogUtils.hideLoading(this@KYCLivenessActivity)
                // Only the error message is passed on, with retryAction as the handler for a
                // retry.
                faceDataFailedAction(msg, onRetry = retryAction)
            }.onRunning { LoadingDialogUtils.showLoading() }.collect()
        }
    }

    /**
     * The module string is fixed to KYC for every upload from this screen; the outcome arrives
     * later on livenessViewModel.finished.
     */
    override fun uploadLivenessData(livenessId: String, imageSequence: List<Map<Any, Any>>) {
        livenessViewModel.uploadImageSequence(
            LivenessDataUploadReq(livenessId, "KYC", imageSequence)
        )
    }

    override fun initData() {
        super.initData()
        // With a landing page, the guide stays hidden and the content appears only after
        // GotoNextPage. Otherwise the license check starts at once while the guide is shown and
        // the content stays hidden.
        if (kycViewModel.needShowLandingPage()) {
            getBinding().includeLivenessGuide.root.visibility = View.GONE
            showLandingPageFragment()
        } else {
            livenessViewModel.clickNext()
            val livenessGuideBinding = getBinding().includeLivenessGuide
            initGuideView(livenessGuideBinding)
            getBinding().includeLivenessContent.root.visibility = View.GONE
        }

        kycViewModel.toolbarTitle()?.also {
            getBinding().toolBar.setTitle(it)
        }
        getBinding().toolBar.setTotalProgress(kycViewModel.totalSteps())
        // The current step is paired with a fixed fraction of 1f.
        getBinding().toolBar.progress = Pair(kycViewModel.currentStep(), 1f)
        getBinding().toolBar.setProgressVisible(!kycViewModel.isProgressHidden())

        // Example: with the progress bar hidden the content container gets a 28 dp top margin,
        // otherwise 8 dp, converted to pixels.
        val topMargin = if (kycViewModel.isProgressHidden()) 28 else 8
        ResourceUtils.setTopMargin(getBinding().includeLivenessContent.flLivenessContainer, DimenUtils.dpToPx(topMargin))

        // These observers are bound to this activity's lifecycle, so the handlers run only while
        // it is at least started and are removed when it is destroyed.
        livenessViewModel.license.observe(this) {
            handleLivenessStatus(it)
        }
        livenessViewModel.uploading.observe(this) {
            handleLoadingVisibility(it)
        }
        livenessViewModel.error.observe(this) {
            showErrorMessage(it)
        }
        livenessViewModel.finished.observe(this) {
            handleUploadResult(it)
        }
        // The key must match the one the landing fragment sets its result under; the listener is
        // tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "fragment_request_key_kyc_landing",
            this
        ) { requestKey, bundle ->
            handleLandingResult(requestKey, bundle)
        }
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.FacialVerification)
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        binding as KycLivenessBinding
        // Draw behind the status bar; dark status bar icons where supported
        var visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Light status bar icons need API 23; older versions only get the stable layout flag added
        // to fullscreen layout.
        visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            visibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            visibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.decorView?.systemUiVisibility = visibility
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        getBinding().topLogo.fitStatusBar()
        getBinding().toolBar.apply {
            ResourceUtils.setTopMargin(this, globalConfigUtil.getMinFetchInterval())
            // The toolbar back button closes the screen only when this is not the first step, the
            // same check the landing page back press uses.
            setBackClickListener {
                if (!currentIsFirst()) {
                    finish()
                }
            }
        }

        adjustContentLayout(binding.includeLivenessContent)

        // The pair's first value sets the visibility of the tip layout and the dash line; the
        // second is the drawable for the tip icon, which is set even when hidden.
        val olpPair = AppBridge.instance.country.kycTipIcon()
        getBinding().layoutKycTip.root.setVisible(olpPair.first)
        getBinding().dashLine.setVisible(olpPair.first)
        binding.layoutKycTip.ivTipIcon.setImageResource(olpPair.second)
    }

    override fun submitApplication(livenessId: String?) {
        // The id and modules are read from kycViewModel at call time; if userInfoForBuryPoint
        // returns null, creditApplicationId is null.
        val creditApplicationId = kycViewModel.userInfoForBuryPoint()?.creditApplicationId
        val modules = kycViewModel.submitModules()
        submit(ApplicationInfo(livenessId = livenessId, creditApplicationId = creditApplicationId, kycModules = modules))
    }
}
