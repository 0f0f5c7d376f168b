/*
 * Shows the user's portrait, ID number, birth date and gender from the view model's user info, and
 * builds the rest of the personal-info form through a factory taken from BridgeConfig. initData
 * reads from the view model in a fixed order: it binds user info, then sets the module and fields,
 * then binds the container and dispatches validation. Pressing next collects the view model's
 * flowState, showing a message popup while running and dismissing it on success or error. Both the
 * back button and non-rejection errors open a stay-or-leave popup whose cancel action closes the
 * screen.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid.personal

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.getResString
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.moudle.kyc.personalinfo.PersonalInfoFieldFactory
import app.databinding.KycPortraitBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Route(path = "/path/NDIDPersonalInfoActivity")
class NDIDPersonalInfoActivity : NdidPersonalInfoActivityBase() {

    private val viewModel: NdidPersonalInfoSubmitter by viewModels()
    override val kycViewModel get() = viewModel

    /**
     * Kotlin's unchecked cast throws ClassCastException if the inflated layout's binding is not
     * KycPortraitBinding.
     */
    private val portraitBinding get() = dataBinding as KycPortraitBinding

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Light status bar icons, with layout extending under the status bar, whose color is made
        // transparent below.
        window.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId() = R.layout.activity_ndid_personal_info

    override fun initData() {
        super.initData()
        portraitBinding.toolBar.setTotalProgress(kycViewModel.progress)
        portraitBinding.toolBar.progress = kycViewModel.pageCount to 1f
        // The progress bar is hidden while the view model reports the flow as active.
        portraitBinding.toolBar.setProgressVisible(!kycViewModel.isFlowActive)

        bindUserInfo()
        creditApplicationModule = kycViewModel.currentModule

        fields = kycViewModel.getOtherFields()
        val factory = BridgeConfig.instance.formConfig.getGuideView(this, kycViewModel.userInfo?.userInfo)
        // The safe cast leaves formManager null if the factory is not a PersonalInfoFieldFactory,
        // and the following line then sets nothing.
        formManager = factory as? PersonalInfoFieldFactory
        formManager?.globalConfigUtil = globalConfigUtils
        bindContainer(portraitBinding.container)
        // Runs only after the container is bound, so validation sees the built form fields.
        dispatcher.dispatchValidation()
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        portraitBinding.toolBar.setBackClickListener { showLeaveDialog() }
        portraitBinding.next.setThrottledClickListenerDefault { submit() }
    }

    private fun showLeaveDialog() {
        ConfirmPopup.Builder(this)
            .setTitle(getResString(R.string.kyc_personal_info_popup_leave_idp_content))
            .setConfirmText(getResString(R.string.leave_pop_stay))
            .setCancelText(getResString(R.string.leave))
            .setOnCancel {
                finishActivity()
            }
            .setShowClose(false)
            .showWithDefaults(this)
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * Maps "MALE" and "FEMALE" to localized strings; any other non-null value is shown unchanged
     * (e.g. "OTHER" stays "OTHER") and null becomes an empty string.
     */
    private fun translateGender(gender: String?): String? = when (gender) {
        "MALE" -> getResString(R.string.male)
        "FEMALE" -> getResString(R.string.female)
        else -> gender ?: ""
    }

    private fun bindUserInfo() {
        val creditUserInfo = kycViewModel.userInfo
        // Without user info the method returns early, leaving the portrait views and the upload
        // fields untouched.
        val data = creditUserInfo?.userInfo ?: return
        val imageUrl = data.selfiePhoto

        Glide.with(this)
            .load(
                imageUrl?.url
            )
            .placeholder(R.color.new_home_fragment_default_image_bg_color)
            .error(R.color.new_home_fragment_default_image_bg_color)
            .into(portraitBinding.ivPortrait)

        portraitBinding.tvNumber.text = data.icNumber ?: ""
        portraitBinding.tvDob.text = data.dateOfBirth ?: ""
        portraitBinding.tvGender.text = translateGender(data.gender)

        // The image view loads the selfie's url, but the uploaded field value is the selfie's
        // path.
        kycViewModel.getSelfiePhotoField()?.run {
            uploadValue = data.selfiePhoto?.path
        }
        kycViewModel.getIcNumberField()?.run {
            uploadValue = data.icNumber
        }
        kycViewModel.getDateOfBirthField()?.run {
            uploadValue = data.dateOfBirth
        }
        kycViewModel.getGenderField()?.run {
            uploadValue = data.gender
        }
    }

    override fun setLoading(isLoading: Boolean) {
        portraitBinding.next.isEnabled = isLoading
    }

    override fun submit() {
        // Submission is skipped entirely when no credit application module was set in initData.
        creditApplicationModule ?: return
        appsFlyer.logEvent(this, "KYC_Submit")

        lifecycleScope.launch {
            // If flowState is null the safe-call chain skips every handler and collect, so nothing
            // happens.
            kycViewModel.flowState?.onSuccess {
                dismissPopup()
                val currentCreditStatus = it?.creditOrderStatus
                // 更新UserInfo、CreditOrder的状态
                kycViewModel.userInfo?.creditResultStatus = currentCreditStatus
                kycViewModel.getBundle()?.putSerializable(
                    "user_info_for_bury_point",
                    kycViewModel.userInfo
                )
                // True when the flow has more than one page; this is passed to submitSuccess on
                // both the success path and the rejection path.
                val result = flowPages.size > 1
                submitSuccess(result)
            }?.onError { _, errorCode, _ ->

                dismissPopup()
                val result = flowPages.size > 1
                // A "REJECTED" code continues like a success, though without updating the status
                // or bundle; any other code keeps the user on this screen unless they choose
                // leave.
                when (errorCode) {
                    "REJECTED" -> {
                        submitSuccess(result)
                    }
                    else -> {
                        ConfirmPopup.Builder(this@NDIDPersonalInfoActivity)
                            .setTitle(getResString(R.string.cannot_process_request))
                            .setConfirmText(getResString(R.string.leave_pop_stay))
                            .setCancelText(getResString(R.string.leave))
                            .setOnCancel {
                                this@NDIDPersonalInfoActivity.finish()
                            }
                            .setShowClose(false)
                            .showWithDefaults(this@NDIDPersonalInfoActivity)
                    }
                }
            }?.onRunning {
                // The popup shown here is dismissed by the success and error handlers above.
                showMessagePopup()
            }?.collect()
        }
    }
}
