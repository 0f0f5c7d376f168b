/*
 * Shows a KYC flow page that offers Singpass sign-in and passes the returned code back into the
 * flow. Flow state comes from a FlowViewModel, which is built lazily from the "flow_data_key"
 * extra. The current page is looked up through the "flow_engine_page_id" extra. Confirming the
 * dialog builds an authorize URL from SingpassConfig and the page's attributes, registers this
 * activity with MessageRouter and opens the URL in a custom tab. A code that arrives through
 * onNewIntent or onActivityResult is written into pageSharedData, and then the flow navigates to
 * "MY_INFO_CONFIRM".
 */
package com.briretia.paylater.moudle.main.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.commonbiz.utils.flows.BackPointMKManager
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventTracker
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ResourceUtils.onClick
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtil
import com.briretia.paylater.moudle.kyc.KycBackPressedCallback
import com.briretia.paylater.moudle.kyc.KycFlowDataStorage
import com.briretia.paylater.moudle.kyc.KycNavigator
import com.briretia.paylater.moudle.kyc.KycPageOnBackPressedCallbackArgs
import com.briretia.paylater.moudle.kyc.task.FlowData
import databinding.EnhancedKycBinding
import dialog.ConfirmDialog
import com.briretia.paylater.moudle.main.ui.FlowViewModel
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import proto.Page
import java.util.LinkedList
import javax.inject.Inject

@Route(path = "/path/enhancedkyc")
class EnhancedKycActivity : BaseActivity() {

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    /**
     * The model is created once for each activity instance, on first use, so the intent extras are
     * read at that point.
     */
    private val flowModel: FlowViewModel by lazy {
        createFlowModel()
    }

    /**
     * This is recomputed on every access and is null when there is no flow data or no map entry
     * for the page id. A non-null value that is not a FlowData makes the cast throw.
     */
    private val currentPageData get() = (flowModel.getFlowData() as FlowData?)?.pageToModuleMap?.get(intent.getStringExtra("flow_engine_page_id"))

    private fun openSingpassAuth() {
        // The attributes are joined with commas, so ["name","dob"] becomes "name,dob". The result
        // is an empty string when the page, module or attributes are missing.
        val attrs = currentPageData?.module?.attributes?.joinToString(",") ?: ""

        // Values are concatenated as they are, giving for example authorizeUrl +
        // "?client_id=X&attributes=name,dob&purpose=P&state=S&redirect_uri=R".
        val url = SingpassConfig.authorizeUrl() +
            "?" + "client_id=" + SingpassConfig.clientId() +
            "&attributes=" + attrs +
            "&purpose=" + SingpassConfig.purpose() +
            "&state=" + SingpassConfig.state() +
            "&redirect_uri=" + SingpassConfig.redirectUri()

        // The destination is recorded before the browser opens, so it is already set when a result
        // can come back.
        MessageRouter.instance().order(
            "SINGPASS_CALL_BACK_DESTINATION",
            "EnhancedKycActivity"
        )

        // CustomTabsIntent 构造一个浏览器的意图。并且可以设置它与自定义选项卡相关的外观和操作。
        val intent: CustomTabsIntent = CustomTabsIntent.Builder()
            .i(false)
            .build()

        // 启动给定Uri的自定义标签Activity。
        intent.launchUrl(this, Uri.parse(url))
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        setThisPageSecure(true)
        // Assigning this replaces any other system UI flags. Together with the transparent colour,
        // it draws the status bar with dark icons over the content.
        window.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor =
            ContextCompat.getColor(this, android.R.color.transparent)

        return false
    }

    override fun eventPage(): ETLocation? {
        return ETLocation(Page.PageName.GoToSingpass)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_enhanced_kyc
    }

    override fun initData() {
        // The back-point id is pushed onto the front of a copy of the stack, and the copied
        // FlowData is stored; for example [a,b] plus c gives [c,a,b]. Nothing happens when there
        // is no flow data.
        if (isAddBackPoint && BackPointMKManager.getCurrentBackPoint() != null) {
            val flowData = flowModel.getFlowData() as FlowData? ?: return
            val tempStack = LinkedList(flowData.backPointPathStack ?: emptyList())
            tempStack.push(BackPointMKManager.getCurrentBackPoint()?.uniqueId)

            val newPushBackedStack = flowData.copy(backPointPathStack = tempStack)
            flowModel.setFlowData(newPushBackedStack)
        }
    }

    override fun initViewBinding(viewDataBinding: ViewDataBinding?) {
        setupBindings(viewDataBinding as EnhancedKycBinding)
    }

    fun setupBindings(binding: EnhancedKycBinding) {
        // When build returns null, no back callback is registered here.
        KycBackPressedCallback.build(
            currentPageData?.shouldRetainUser,
            KycPageOnBackPressedCallbackArgs(
                (flowModel.getFlowData() as FlowData?)?.flowReferenceId,
                (flowModel.getFlowData() as FlowData?)?.webResultCallback,
                currentPageData?.module?.module,
                (flowModel.getFlowData() as FlowData?)?.businessLine
            )
        )?.apply {
            // Chosen from the retain-user dialog: it clears the payment intent and closes the
            // page.
            setDialogCallback {
                finishWithPaymentCancel()
            }

            // Inside apply, this is the callback itself.
            onBackPressedDispatcher.addCallback(
                this
            )
        }

        // The title-bar back button goes through dispatchBackPressed instead of finishing
        // directly.
        binding.titleBar.setBackClickListener {
            dispatchBackPressed()
        }

        binding.btnSingpass.onClick {
            onSingpassButtonClick(it as ImageButton)
        }
    }

    private fun dispatchBackPressed() {
        onBackPressedDispatcher.l()
    }

    private fun finishWithPaymentCancel() {
        paymentIntentHelper.reset()
        finish()
    }

    private fun onSingpassButtonClick(button: View) {
        EventTracker.trackAction(ActionOuterClass.Action.FillWithSingPassClick)

        // Only confirming goes on to Singpass. The dialog is cancelable, and dismissing it has no
        // handler here.
        ConfirmDialog.ConfirmDialogBuilder(this)
            .setCancelable(true)
            .setListener(
                SwitchBackDialogListener(
                    this,
                    onClickConfirm = {
                        onSwitchManuallyConfirmed()
                    }
                )
            ).show()
        
        // This is tracked after show() returns, with the same message that the confirm event uses.
        EventTracker.trackAction(ActionOuterClass.Action.SwitchManuallyDialogDisplay,
            map = mapOf(
                "message" to ResourceUtils.getString(R.string.switch_back_atome)
            ))
    }

    private fun onSwitchManuallyConfirmed() {
        EventTracker.trackAction(ActionOuterClass.Action.SwitchManuallyDialogConfirm, map = mapOf("message" to ResourceUtils.getString(R.string.switch_back_atome)))

        openSingpassAuth()
    }

    private val isAddBackPoint: Boolean get() {
        return intent.getBooleanExtra("KEY_IS_ADD_BACK_POINT", false)
    }

    private fun createFlowModel() : FlowViewModel {
        // When the extra is absent, the key is an empty string.
        return FlowViewModel(
            this@EnhancedKycActivity,
            intent.getStringExtra("flow_data_key") ?: "",
            KycNavigator(),
            KycFlowDataStorage()
        )
    }

    // 处理 SingPass 返回的结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 123 is handled. The "Unknown error" toast appears only
        // when the "complete" bundle, its "value" map or the "code" entry is missing.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            val map = data?.getBundleExtra("complete")?.getSerializable("value") as? HashMap<String, Any?>
            map?.get("code")?.let {
                handleSingpassCode(it.toString())
            } ?: ToastUtil.showToast("Unknown error", ToastType.FAIL)
        }
    }

    // 处理 SingPass 返回的结果
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without a "code" extra are ignored. setIntent is not called, so currentPageData
        // and createFlowModel keep reading the original launch extras.
        val code = intent.getStringExtra("code")
        code?.apply {
            handleSingpassCode(this)
        }
    }

    // 拿到 SingPass 返回的code，并把它添加到 flow data 里
    private fun handleSingpassCode(code: String) {
        // handle Singpass login code
        (flowModel.getFlowData() as FlowData?)?.pageSharedData
            ?.put(
                "KEY_URL_QUERY",
                "type=BNPL&moduleType=MY_INFO&myInfoCode=$code&redirectUrl=${SingpassConfig.redirectUri()}")
        // The code is stored as a query string, so code "abc" gives
        // "type=BNPL&moduleType=MY_INFO&myInfoCode=abc&redirectUrl=" + redirectUri. Navigation is
        // still tried when flow data is null, and any exception from navigateTo is discarded.
        runCatching {
            flowModel.navigateTo("MY_INFO_CONFIRM")
        }
    }
}
