/*
 * Shows the KYC landing screen, whose main button text and analytics label depend on the module
 * the shared KYC view model is currently on. A module of "OCR" gives the upload-ID-photo wording
 * and "uploadIdPhoto" event name. Any other module, or none, gives fill-in-information and
 * "fillInfo". Tapping the button hands the inherited processData to goNextProcess and then logs
 * the click. Back finishes the activity.
 */
package com.briretia.paylater.moudle.kyc.landingpage

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.getResString
import com.briretia.core.utils.throttleClick
import app.databinding.LottieDialogBinding
import javax.inject.Inject
import proto.ActionOuterClass
import proto.Page

@Route(path = "/path/KycLandingPageActivity")
class KycLandingPageActivity : BaseKycLandingActivity<LottieDialogBinding>() {

    @Inject
    lateinit var globalConfig: GlobalConfigUtil

    override fun getLayoutId(): Int {
        return R.layout.activity_kyc_landing_page
    }

    override fun setupTransparentStatusBar(savedInstanceState: Bundle?): Boolean {
        // Draw behind the status bar; dark status bar icons where supported
        window.decorView?.apply {
            // Below API 23 the light-status-bar flag cannot be used, so LAYOUT_STABLE takes its
            // place; both branches are ORed with LAYOUT_FULLSCREEN so content lays out under the
            // status bar.
            systemUiVisibility = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
                ) or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun updateTitleText() {
        // The base title update runs first, so the button label set below is written after it.
        super.updateTitleText()
        binding.closeButton.text = getResString(
            if (getModuleType() == "OCR") R.string.upload_id_photo else R.string.fill_in_information
        )
    }

    override fun initViews(binding: LottieDialogBinding) {
        this.binding.toolbar.setBackClickListener {
            finish()
        }
        // Navigation is started before the event is logged, so a click that reaches goNextProcess
        // is tracked right after it.
        this.binding.closeButton.throttleClick {
            goNextProcess(processData = processData)
            trackButtonClick()
        }
    }

    private fun trackButtonClick() {
        // Mirrors the label choice in updateTitleText so the logged name matches the text the user
        // saw.
        val buttonName = if (getModuleType() == "OCR") "uploadIdPhoto" else "fillInfo"
        AnalyticsTracker.trackEvent(
            ActionOuterClass.Action.ButtonClick,
            params = mapOf("buttonName" to buttonName)
        )
    }

    private fun getModuleType(): String? {
        // Null when the view model has no current module, which both callers treat as the non-OCR
        // case.
        return kycViewModel.currentModule?.module
    }

    override fun getPageLocation(): AnalyticsContext {
        return AnalyticsContext(Page.PageName.KYCLanding, null)
    }
}
