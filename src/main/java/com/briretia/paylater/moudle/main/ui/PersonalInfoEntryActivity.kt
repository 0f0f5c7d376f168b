/*
 * Runs the personal-information step of a KYC flow, offering a Singpass/MyInfo authorization in a
 * Custom Tab or manual entry. Both routes write a "KEY_URL_QUERY" entry into the flow's shared
 * page data and then call flowViewModel.submit with different action names. For manual entry that
 * entry is null; for Singpass it is a query string carrying the MyInfo code. The code arrives
 * through onNewIntent or an activity result. The current page's module is looked up by the
 * "flow_engine_page_id" extra, and back presses go through a KYC callback that resets the payment
 * helper before finishing.
 */
package com.briretia.paylater.moudle.main.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.commonbiz.utils.flows.BackPointMKManager
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventTracker
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtil
import com.briretia.core.utils.throttleClick
import com.briretia.paylater.moudle.kyc.KycBackPressedCallback
import com.briretia.paylater.moudle.kyc.KycFlowDataStorage
import com.briretia.paylater.moudle.kyc.KycNavigator
import com.briretia.paylater.moudle.kyc.KycPageOnBackPressedCallbackArgs
import com.briretia.paylater.moudle.kyc.task.FlowData
import com.briretia.paylater.moudle.kyc.task.FlowPageData
import databinding.ActivityPersonalInfoEntryBinding
import dialog.ConfirmDialog
import com.briretia.paylater.moudle.main.ui.FlowViewModel
import payment.PaymentIntentHelper
import timber.log.Timber
import proto.ActionOuterClass
import proto.Page
import java.util.HashMap
import java.util.LinkedList
import javax.inject.Inject

@Route(path = "/path/personal")
class PersonalInfoEntryActivity : BaseActivity<ActivityPersonalInfoEntryBinding>() {

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    @Inject
    lateinit var globalConfigUtils: GlobalConfigUtil

    /**
     * Built on first access from the "flow_data_key" intent extra, so it must not be touched
     * before the activity has its intent.
     */
    val flowViewModel: FlowViewModel<FlowData> by lazy {
        FlowViewModel(this, intent.getStringExtra("flow_data_key") ?: "", KycNavigator(), KycFlowDataStorage())
    }

    companion object

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        setThisPageSecure(true)
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.PersonalInfoEntry)
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_info_entry

    override fun initData() {
        // Only the exact value "Branch A" for "OCR_First_Test" picks the upload label; a missing
        // config, map or key yields null, and Kotlin's nullable equals then returns false, giving
        // the manual label.
        dataBinding.tvUploadPhoto.text =
            if (globalConfigUtils.getCachedConfig()?.abTest?.get("OCR_First_Test").equals("Branch A")) {
                ResourceUtils.getString(R.string.upload_id_photo)
            } else {
                ResourceUtils.getString(R.string.fill_in_manually)
            }
        // Runs only when the launch intent sets KEY_IS_ADD_BACK_POINT and a source is recorded.
        // LinkedList.push adds at the head, so stack [A] with source id B becomes [B, A]. A null
        // stack counts as empty. The list is copied and flowData replaced, so the earlier stack
        // object is not modified.
        if (isAddBackPoint()) {
            if (BackPointMKManager.getFrom() != null) {
                val flowData = flowViewModel.flowData
                if (flowData != null) {
                    val newStack = LinkedList(flowData.backPointPathStack ?: emptyList())
                    val from = BackPointMKManager.getFrom()
                    newStack.push(from?.getFlowEngineId())
                    val data = flowData.copy(
                        backPointPathStack = newStack
                    )
                    flowViewModel.flowData = data
                }
            }
        }
    }

    override fun initViewBinding(binding: ActivityPersonalInfoEntryBinding) {
        // The page's retain flag and module are looked up twice here. If create returns null,
        // nothing is registered and back presses get the dispatcher's default handling.
        val callback = KycBackPressedCallback.create(
            getCurrentFlowPage()?.shouldRetainUser,
            KycPageOnBackPressedCallbackArgs(
                flowViewModel.flowData?.flowReferenceId,
                flowViewModel.flowData?.webResultCallback,
                getCurrentFlowPage()?.module?.module,
                flowViewModel.flowData?.businessLine
            )
        )?.apply {
            setOnBackPressed {
                cancelPaymentAndFinish()
            }
        }
        callback?.let {
            onBackPressedDispatcher.addCallback(it)
        }
        // Routes the top bar's back button through the dispatcher so it runs the same callback as
        // the system back gesture.
        binding.vTopBar.setBackClickListener { triggerOnBackPressed() }
        binding.tvSingpass.throttleClick {
            onFillWithSingPassClick(it)
        }
        binding.tvUploadPhoto.throttleClick {
            onFillManuallyClick(it)
        }
    }

    /**
     * Tapping Singpass only shows a confirm dialog; the Custom Tab opens solely from the dialog's
     * confirm action. The display event is tracked right after show().
     */
    private fun onFillWithSingPassClick(it: ImageButton) {
        EventTracker.track(ActionOuterClass.Action.FillWithSingPassClick)
        ConfirmDialog.Builder(this)
            .setCancelable(true)
            .setListener(
                SwitchBackDialogListener(
                    this
                ) {
                    onSwitchManuallyConfirm()
                }
            )
            .show()

        EventTracker.track(
            ActionOuterClass.Action.SwitchManuallyDialogDisplay,
            eventData = mapOf("message" to ResourceUtils.getString(R.string.switch_back_atome))
        )
    }

    /**
     * Tracked with the same message text as the display event, so the two events can be paired.
     */
    private fun onSwitchManuallyConfirm() {
        EventTracker.track(
            ActionOuterClass.Action.SwitchManuallyDialogConfirm,
            eventData = mapOf("message" to ResourceUtils.getString(R.string.switch_back_atome))
        )
        openSingpassCustomTab()
    }
    private fun onFillManuallyClick(it: AppCompatTextView) {
        val flowData = flowViewModel.flowData
        // Overwrites any query left by an earlier MyInfo submit, so the manual submit carries
        // none.
        flowData?.pageSharedData?.put("KEY_URL_QUERY", null)
        EventTracker.track(ActionOuterClass.Action.FillManuallyClick)
        // Any exception from submit is logged and shown as a toast; a failed submit leaves the user on this page.
        kotlin.runCatching {
            flowViewModel.submit("PERSONAL_INFO_MANUALLY")
        }.onFailure {
            Timber.e(it)
            ToastUtil.show("Unknown error", ToastType.FAIL)
        }
    }

    /**
     * The payment helper is reset before finish() so its state does not outlive this page.
     */
    private fun cancelPaymentAndFinish() {
        paymentIntentHelper.reset()
        finish()
    }

    private fun triggerOnBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun openSingpassCustomTab() {
        // Attributes are comma-joined, e.g. [name, dob] gives "name,dob". With no current page or
        // attributes the parameter is empty.
        val moduleAttributes = getCurrentFlowPage()?.module?.attributes?.joinToString(",") ?: ""
        val authorizeUrl = SingpassConfig.getAuthUrl() +
            "?client_id=" + SingpassConfig.getClientId() +
            "&attributes=" + moduleAttributes +
            "&purpose=" + SingpassConfig.getPurpose() +
            "&state=" + SingpassConfig.getState() +
            "&redirect_uri=" + SingpassConfig.getRedirectUri()
        Timber.d("handlePushMyInfo: url=$authorizeUrl")
        // Tells the Singpass callback which page should receive the result
        MessageRouter.get().post("SINGPASS_CALL_BACK_DESTINATION", "PersonalInfoEntryActivity")
        CustomTabsIntent.Builder()
            .setShowTitle(false)
            .setColorScheme(CustomTabsIntent.COLOR_SCHEME_DARK)
            .build()
            .launchUrl(this, Uri.parse(authorizeUrl))
    }

    /**
     * Returns null when there is no flow data, no page map, or no entry for the engine id; a
     * missing extra looks up a null key.
     */
    private fun getCurrentFlowPage(): FlowPageData? {
        val engineId = intent.getStringExtra("flow_engine_page_id")
        val flowData = flowViewModel.flowData ?: return null
        return flowData.pageToModuleMap?.get(engineId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a non-OK result is ignored without feedback.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            // The result bundle carries a map whose "code" entry is the MyInfo code
            val code =
                (data?.getBundleExtra("complete")?.getSerializable("value") as? HashMap<*, *>)?.get("code")
            if (code != null) {
                submitMyInfoCode(code.toString())
            } else {
                ToastUtil.show("Unknown error", ToastType.FAIL)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without a "code" extra is ignored. setIntent is not called, so later reads of
        // intent, such as in getCurrentFlowPage, still see the original launch extras.
        intent.getStringExtra("code")?.let { myInfoCode ->
            Timber.d("code received")
            submitMyInfoCode(myInfoCode)
        }
    }

    private fun submitMyInfoCode(code: String) {
        val flowData = flowViewModel.flowData
        // For code "xyz" the stored query is
        // "type=BNPL&moduleType=MY_INFO&myInfoCode=xyz&redirectUrl=" followed by the configured
        // redirect URI.
        flowData?.pageSharedData?.put("KEY_URL_QUERY", "type=BNPL&moduleType=MY_INFO&myInfoCode=$code&redirectUrl=${SingpassConfig.getRedirectUri()}")
        kotlin.runCatching {
            flowViewModel.submit("MY_INFO_CONFIRM")
        }.onFailure {
            Timber.e(it)
            ToastUtil.show("Unknown error", ToastType.FAIL)
        }
    }

    /**
     * Defaults to false when the launcher omits the extra, which skips the back-point push in
     * initData.
     */
    private fun isAddBackPoint(): Boolean {
        return intent.getBooleanExtra("KEY_IS_ADD_BACK_POINT", false)
    }
}
