/*
 * Hosts the OTP verification screen. On create it lays the content out under a transparent status
 * bar, injects the route extras through ARouter, and asks to finish when no phone number arrived.
 * After binding, it passes the phone number and both route booleans to VerifyViewModel. Activity
 * results and message results are sent to the hosted fragment as fragment results under the
 * "VerifyFragment" key.
 */
package com.briretia.paylater.moudle.login.ui

import app.databinding.FragmentContainerBinding
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.ivsExtras
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.paylater.moudle.login.ui.viewmodel.VerifyViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.router.MessageType
import security.biometric.BiometricService

@Route(path = "/path/otpVerifyActivityPath")
class OTPVerifyActivity : BaseBindingActivity<FragmentContainerBinding>() {

    @Autowired(name = "phone_number")
    @JvmField
    var phoneNumber:String? = null

    @Autowired(name = "marketing_consent_data")
    @JvmField
    var marketingConsentData:Boolean = false

    @Autowired(name = "user_payment_passcode")
    @JvmField
    var userPaymentPasscode:Boolean = false

    lateinit var iBiometricService: BiometricService

    private val verifyViewModel: VerifyViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.activity_otpverify

    override fun onBindingCreated(binding: FragmentContainerBinding) {
    }

    override fun shouldFinishOnCreate(savedInstanceState: Bundle?): Boolean {
        // On API 23 and above, the light-status-bar flag is used instead of the layout-stable
        // flag. Both branches then add fullscreen layout so content draws behind the transparent
        // bar.
        var flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        val decorView = window.decorView
        decorView?.systemUiVisibility = flags
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        // Injection must come before the check below, because until then phoneNumber is still
        // null. For example, a null or "" phone number returns true.
        ARouter.getInstance().inject(this)
        return phoneNumber.isNullOrEmpty()
    }

    override fun afterBindingCreated() {
        // The phone number is set only when it is non-null. A missing boolean extra arrives here
        // as false.
        phoneNumber?.let {  verifyViewModel.phoneNumber = it}
        verifyViewModel.setVerified(marketingConsentData)
        verifyViewModel.setLoading(userPaymentPasscode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any requestCode is accepted, and codes other than 102 and
        // 103 are ignored.
        when (resultCode) {
            102 -> {
                iBiometricService.deleteKeyPair()
                LoadingDialogUtils.dismissLoading(this)
                supportFragmentManager.setFragmentResult("VerifyFragment",
                    bundleOf("CreateSecurePasscodeSuccess" to true))
            }
            103 -> finish()
        }

    }

    override fun onMessageResult(messageType: MessageType, result: Boolean, messageMap: Map<String, Any>) {
        sendChallengeResult(result, ivsExtras(messageMap))
    }

    /**
     * A null bundle is replaced with an empty one. A non-null bundle is changed in place, so the
     * caller's bundle also gains KEY_CHALLENGE_RESULT.
     */
    fun sendChallengeResult(challengeResult: Boolean, bundle: Bundle?) {
        var bundleCopy = bundle
        if (bundleCopy == null) {
            bundleCopy = bundleOf()
        }
        bundleCopy.putBoolean("KEY_CHALLENGE_RESULT", challengeResult)
        supportFragmentManager.setFragmentResult("VerifyFragment", bundleCopy)
    }
}
