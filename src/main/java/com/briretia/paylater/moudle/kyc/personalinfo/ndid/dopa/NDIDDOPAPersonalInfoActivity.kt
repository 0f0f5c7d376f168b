/*
 * Runs the DOPA personal-info step of KYC. On submit it collects the view model's submit flow,
 * showing a message popup while it runs. On success it checks the returned DOPA status, and on
 * error it checks the error code. initData sets the toolbar progress, gets a form manager from
 * BridgeConfig and binds the container. initViewBinding wires the back and next buttons, and
 * beforeInflate makes the status bar transparent with content drawn beneath it.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ndid.dopa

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
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.moudle.kyc.personalinfo.PersonalInfoFieldFactory
import app.databinding.KycToolbarBinding2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@Route(path = "/path/NDIDDOPAPersonalInfoActivity")
class NDIDDOPAPersonalInfoActivity : NdidDopaPersonalInfoActivityBase() {

    private val viewModel: NDIDDOPAPersonalInfoViewModel by viewModels()
    /**
     * Points the base class at the activity-scoped viewModel, so base code and this screen share
     * one instance.
     */
    override val kycViewModel get() = viewModel

    /**
     * Offers only an OK button and no close button, so the user must confirm to dismiss it.
     */
    private fun showErrorPopup(message: String) {
        ConfirmPopup.Builder(this)
            .setTitle(message)
            .setConfirmText(ViewUtils.getString(R.string.ok))
            .setShowClose(false)
            .showWithDefaults(this)
    }

    override fun setLoading(isLoading: Boolean) {
        (dataBinding as KycToolbarBinding2).next.isEnabled = isLoading
    }

    override fun submit() {
        appsFlyer.logEvent(this, "KYC_Submit")
        // Launched in lifecycleScope, so collection is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            kycViewModel.createSubmitFlow()
                .onSuccess { result ->
                    dismissPopup()
                    // A null result or missing dopaResult gives a null status, which falls into
                    // the error popup like any value other than "PASS".
                    val dopaStatus = result?.dopaResult?.status
                    if (dopaStatus == "PASS") {
                        submitSuccess()
                        ToastUtils.showToast(
                            ViewUtils.getString(R.string.kyc_personal_dopa_verification_successfully),
                            ToastType.SUC
                        )
                    } else {
                        showErrorPopup(ViewUtils.getString(R.string.kyc_personal_info_dopa_popup_content))
                    }
                }
                .onError { _, code, message ->
                    dismissPopup()
                    // Only this code puts the server message on the email field. Every other error
                    // shows a generic popup and drops the server message.
                    if (code == "CREDIT_USED_EMAIL") {
                        setEmailError(message)
                    } else {
                        showErrorPopup(ViewUtils.getString(R.string.cannot_process_request))
                    }
                }
                .onRunning {
                    // Both the success and error branches call dismissPopup before doing anything
                    // else, closing this popup.
                    showMessagePopup()
                }
                .collect()

        }
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // The fullscreen layout flag lets content draw under the status bar, and the light flag
        // requests dark status-bar icons.
        window.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_dopa_personal_info

    fun setupListeners(binding: KycToolbarBinding2) {

        binding.toolBar.setBackClickListener {
            // tryHandleBack gets the first chance at the back press, and the activity finishes
            // only when it returns false.
            if (!tryHandleBack()) finish()
        }

        // 提交按钮监听
        ViewUtils.setThrottledClickListenerDefault(binding.next) {
            submit()
        }
    }

    override fun initData() {
        super.initData()
        with(dataBinding as KycToolbarBinding2) {
            toolBar.setTotalProgress(kycViewModel.progress)
            toolBar.progress = Pair(kycViewModel.pageCount, 1F)
            // The progress bar is shown only when isFlowActive is false.
            toolBar.setProgressVisible(!kycViewModel.isFlowActive)

            val fieldsManager = BridgeConfig.getInstance().formConfig.getGuideView(this@NDIDDOPAPersonalInfoActivity, kycViewModel.userInfo?.userInfo)
            // A safe cast: if the config returns another type, formManager becomes null and the
            // next line is skipped.
            formManager = fieldsManager as? PersonalInfoFieldFactory
            formManager?.globalConfigUtil = globalConfigUtils

            // The container is bound only after formManager and its config util have been
            // assigned.
            bindContainer(container)
        }
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        // Assumes the layout's binding is KycToolbarBinding2; any other binding throws
        // ClassCastException.
        setupListeners(binding as KycToolbarBinding2)
    }
}
