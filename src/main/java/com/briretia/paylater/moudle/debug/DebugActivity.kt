/*
 * Builds the developer menu. When the binding is ready, each title-and-action pair in a fixed list
 * becomes a button in the content container. A tap launches that action as a suspend lambda with
 * this activity as its receiver. Actions reach the injected services through getters that throw
 * while a field is still null. The companion's resetDebugData turns the debug switches off and
 * empties the stored debug settings.
 */
package com.briretia.paylater.moudle.debug

import android.os.Bundle
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.databinding.AppBarBindingBase
import app.storage3.MmkvManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.weboffline.WebOfflineViewModel
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import payment.BindBankCardService
import services.ContractPageData

/**
 * The developer menu (/path/develop): one button per debug action, each running one of the
 * DebugActivity actions beside this file.
 */
@Route(path = "/path/develop")
class DebugActivity : DebugActivityBase() {
    // Fields, not properties: DebugActivityMembersInjector writes them directly.
    @JvmField @Inject var deepLinkHandler: DeepLinkHandler? = null
    @JvmField @Inject var deviceInfoService: DeviceInfoService? = null
    @JvmField @Inject var enumTypesHelper: EnumTypesHelper? = null
    @JvmField @Inject var optionalDependency: Optional<*>? = null
    @JvmField @Inject var bindBankCardService: BindBankCardService? = null
    @JvmField @Inject var contractPageData: ContractPageData? = null
    @JvmField @Inject var userRepo: UserRepo? = null
    @JvmField @Inject var webOfflineViewModel: WebOfflineViewModel? = null

    /**
     * The !! throws NullPointerException right here if injection has not filled the field, instead
     * of passing null on to the action.
     */
    fun getDeepLinkHandler(): DeepLinkHandler = deepLinkHandler!!

    fun getDeviceInfoService(): DeviceInfoService = deviceInfoService!!

    fun getUserRepository(): UserRepo = userRepo!!

    override fun getLayoutId(): Int = R.layout.activity_debug

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean = false

    override fun initViewBinding(binding: ViewDataBinding) {
        // The cast throws ClassCastException unless the layout's binding is an AppBarBindingBase.
        // The buttons go into its content layout's item container.
        val container = (binding as AppBarBindingBase).contentLayout.itemContainer
        // Each action is a suspend lambda whose receiver is DebugActivity, so it can call the
        // debug extension functions directly.
        val actions: List<Pair<String, suspend DebugActivity.() -> Unit>> = listOf(
            "Cash back rebate" to { openCashBackRebate() },
            "Notification popup" to { openNotificationPopup() },
            "Back navigator link" to { openBackNavigatorLink() },
            "Offline web view link" to { openOfflineWebViewLink() },
            "Web view link" to { openWebViewLink() },
            "Web view link (again)" to { openWebViewLinkAgain() },
            "Bottom sheet web view link" to { openBottomSheetWebViewLink() },
            "Card link" to { openAtomeCardLink() },
            "KYC finish link" to { openKycFinishLink() },
            "Offline web view" to { openOfflineWebView() },
            "Send device info" to { sendDeviceInfo() },
            "Reset app list collect time" to { resetAppListCollectTime() },
            "Debug QR scan" to { NavigateToQrCodeFunction(this).invoke() },
            "PoW benchmark" to { runPowBenchmark(Ref.LongRef(), Ref.ObjectRef<String>().apply { element = "" }) },
            "Reset debug data" to { ResetDebugDataCallback().invoke(true) },
        )
        // Buttons are added in list order, so the menu shows them top to bottom as listed.
        actions.forEach { (title, action) ->
            container.addView(Button(this).apply {
                text = title
                // Every tap starts a new coroutine, so quick repeated taps run the action more
                // than once. A running action is cancelled when the activity's lifecycle is
                // destroyed.
                setOnClickListener { lifecycleScope.launch { action() } }
            })
        }
    }

    /**
     * Nothing to load here, because the whole menu is built in initViewBinding.
     */
    override fun initData() {}

    /** Opens the debug QR scanner (/path/debugscan). */
    fun navigationToQRCode() {
        ARouter.getInstance().build("/path/debugscan").navigation(this)
    }

    /** A random letters-and-digits source of the given length, for the PoW benchmark. */
    fun generatePowSource(length: Int): String {
        // The pool has 62 characters: 26 lowercase, 26 uppercase and 10 digits.
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        // Each position draws one character from the pool on its own. A length of 0 or less gives
        // an empty range and so an empty string; a length of 8 gives 8 random characters.
        return (1..length).map { chars.random() }.joinToString("")
    }

    companion object {
        /** Turns the debug switches off and forgets the debug settings (mock urls, params, liveness type). */
        @JvmStatic
        fun resetDebugData(activity: DebugActivity?) {
            DebugConstants.isEnabled = false
            DebugConstants.params.clear()
            DebugConstants.baseUrl.postValue(null)
            LivenessDebugConfig.setEnabled(false)
            LivenessDebugConfig.getExtraParams().clear()
            LivenessDebugConfig.getBaseUrl().postValue(null)
            // Clears every entry in the _debug_info store, not only the settings named above, so
            // anything else kept there is lost too.
            MmkvManager.getInstance().openMmkv("_debug_info").clearAll()
        }
    }
}
