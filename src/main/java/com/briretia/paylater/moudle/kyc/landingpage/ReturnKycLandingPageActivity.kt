/*
 * Shows the return-user KYC landing screen with a back button that finishes the activity and a
 * next button. The next button hands the inherited processData to goNextProcess and then logs an
 * AdditionalVerificationClick event. The status bar is made transparent in the same way as the
 * first-time landing screen. The page reports itself to analytics as ReturnKYCLandingPage.
 */
package com.briretia.paylater.moudle.kyc.landingpage

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.throttleClick
import databinding.ActivityReturnKycLandingPageBinding
import proto.ActionOuterClass
import proto.Page

@Route(path = "/path/ReturnKycLandingPageActivity")
class ReturnKycLandingPageActivity : BaseReturnKycLandingActivity<ActivityReturnKycLandingPageBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_return_kyc_landing_page
    }

    override fun setupTransparentStatusBar(savedInstanceState: Bundle?): Boolean {
        // Draw behind the status bar; dark status bar icons where supported
        window.decorView?.apply {
            // On API 23 and above the light-status-bar flag is set, otherwise LAYOUT_STABLE, and
            // either is combined with LAYOUT_FULLSCREEN so the layout extends under the
            // transparent status bar.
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

    override fun initViews(binding: ActivityReturnKycLandingPageBinding) {
        this.binding.titleBar.setBackClickListener {
            finish()
        }

        this.binding.btnNext.throttleClick {
            // Navigation starts before the event is sent, and throttleClick keeps rapid taps from
            // starting the next step more than once in a short window.
            goNextProcess(processData = processData)
            trackAdditionalVerificationClick()
        }
    }

    private fun trackAdditionalVerificationClick() {
        AnalyticsTracker.trackEvent(ActionOuterClass.Action.AdditionalVerificationClick)
    }

    override fun getPageLocation(): AnalyticsContext {
        // No second context value is passed, so only the page name identifies this screen in
        // events.
        return AnalyticsContext(Page.PageName.ReturnKYCLandingPage, null)
    }
}
