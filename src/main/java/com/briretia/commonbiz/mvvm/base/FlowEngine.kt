/*
 * Runs a multi-screen flow in which each screen builds its own engine and passes the flow's state
 * to the next screen through Intent extras and an MMKV store. initialize restores the state from
 * the incoming Intent: the remaining page stack, the full page list, the progress counters and a
 * Bundle stored under a key. After that, goBack, navigateTo or navigateToAlternative choose the
 * next page from that state. The caller's onFinish then closes the current screen. The engine
 * routes through a deep-link handler, a Flutter router or ARouter. Results go back through
 * MessageRouter and the onResult callback. initialize must run first, and bindKycInterface must
 * run before onStart or any back or cancel path outside IvsProcessType.
 */
package com.briretia.commonbiz.mvvm.base

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import security.biometric.BiometricKeyStoreProvider
import com.briretia.commonbiz.R
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.analytics.events.UserExceptionStatusEvent
import com.briretia.core.bridge.bean.NodeType
import com.briretia.core.bridge.bean.Page
import com.briretia.core.bridge.bean.RouterType
import com.briretia.core.deeplink.DeepLinkParseResult
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.getString2
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.RouterTypeResolver.resolveRouterType
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.deeplink.toArrayList
import com.briretia.paylater.moudle.kyc.BaseKycInterface
import com.briretia.paylater.moudle.kyc.KycAnalytics
import com.briretia.paylater.utils.toMap
import com.briretia.paylater.utils.requestLocation
import com.briretia.paylater.utils.showUpgradeDialog
import com.briretia.paylater.widget.webview.common.AbstractWebFragment
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import dagger.hilt.android.EntryPointAccessors
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.LinkedList
import java.util.UUID
import app.bridge.DeepLinkRequest
import com.alibaba.android.arouter.launcher.ARouter
import app.storage3.MmkvManager
import timber.log.Timber

/**
 * One engine belongs to one screen. The only state it shares with the next screen is what
 * navigateTo writes into the Intent extras and into MMKV.
 */
class FlowEngine(private val deepLinkHandler: DeepLinkHandler) {
    /**
     * Set only by initialize. Its key names the MMKV store, and whether it is an IvsProcessType
     * decides the back-press dialog, the clearTop choice, the early-finish checks and the
     * FROM_CHALLENGE extra.
     */
    private lateinit var processType: NamedBase
    /**
     * The route opened once the stack runs out. goBack uses it, and navigateTo forwards it by
     * default as the next screen's destinationPath.
     */
    private var destinationPath: String? = null

    /**
     * Bundle carried from screen to screen. It is read from MMKV in initialize, and navigateTo
     * writes it back by default under this engine's passingKey.
     */
    private var passingBundle: Bundle? = null
    /**
     * Must be set through bindKycInterface before onStart, cancelFlow, or the non-IVS branch of
     * onBackPressed reads it.
     */
    private lateinit var kycInterface: BaseKycInterface

    /**
     * Stays null until initialize opens the store named by processType.key, so navigateTo called
     * earlier stores nothing.
     */
    private var kvStore: MMKV? = null

    /**
     * Pages still to visit. The next page sits at the end: goBack peeks the last entry, and the
     * receiving screen's initialize removes it with pollLast.
     */
    private val stack = LinkedList<Page?>()
    /**
     * Every page of the flow, filled by restoreStack or from the "full_stack" extra. goBack with
     * needInterceptFlutterRoute jumps to its last entry.
     */
    private val fullStack = LinkedList<Page>()
    var currentPage: Page? = null
        private set
    /**
     * Two counters: index 0 is the number of countable steps, set by restoreStack, and index 1 is
     * the number of counted pages reached, raised in initialize. Example: [4, 1] on the first
     * counted page.
     */
    var inProgress: ArrayList<Int> = arrayListOf(0, 0)
        private set

    /**
     * A new random key for each engine instance. Every navigateTo overwrites the Bundle stored
     * under this one key, and the next screen receives the key as "passingOnExtraData".
     */
    private val passingKey: String = UUID.randomUUID().toString()

    /**
     * Closes the current screen. It is lateinit, so every finishing path needs initialize to have
     * run.
     */
    private lateinit var onFinish: () -> Unit
    private var onCancel: (() -> Unit)? = null

    /**
     * When this returns true, goBack skips both its navigation and onFinish in the branches that
     * check it, so the caller can take over. The default never intercepts.
     */
    private var onFinishBefore: () -> Boolean = { false }
    /**
     * Receives the JSON result built by finishWithResult, or null when no flow reference id is
     * present.
     */
    private var onResult: ((String?) -> Unit)? = null

    val alternativeName: String?
        get() {
            val alternativeName = currentPage?.extraBundle?.getString("alternativeName")
            // Hides the biometric alternative when the device cannot use it, so the UI offers no
            // option that navigateToAlternative would refuse.
            return if (alternativeName == "IVS_DEVICE_BIOMETRICS" && !checkBiometricAvailable()) {
                null
            } else {
                alternativeName
            }
        }

    val currentPageName: String?
        get() = currentPage?.name

    val inProgressValue: ArrayList<Int>
        get() = inProgress

    val destinationPathValue: String?
        get() = destinationPath

    val fullStackValue: LinkedList<Page>
        get() = fullStack

    val passingBundleOrNull: Bundle?
        get() = passingBundle

    /**
     * Creates an empty Bundle on first use, so callers can add values that the next navigateTo
     * carries forward through its extraData default.
     */
    fun getPassingBundle(): Bundle {
        if (passingBundle == null) {
            passingBundle = bundleOf()
        }
        return passingBundle!!
    }

    /**
     * Handles a further Intent for a screen that is already running. It needs initialize to have
     * set processType. When the page is not a SwitcherNode and closeStatck is unset, it does
     * nothing.
     */
    fun handleIntent(intent: Intent?) {
        val targetAppRoutePath = intent?.getStringExtra("destinationPath") ?: ""
        // Opens the MMKV store directly instead of reusing kvStore, so the same key reads the
        // Bundle that the sender encoded in its own store.
        val kv = MmkvManager.getInstance().openMmkv(processType.key)
        val passingKey = intent?.getStringExtra("passingOnExtraData")
        val extraBundle = if (intent != null && passingKey != null) {
            kv.decodeParcelable(passingKey, Bundle::class.java)
        } else {
            null
        }
        val closeStack = intent?.getBooleanExtra("closeStatck", false) ?: false
        // With closeStatck set and a target present, the engine jumps straight to the target route
        // and closes this screen, ignoring any stack in the Intent.
        if (closeStack && targetAppRoutePath.isNotEmpty()) {
            navigateTo(
                targetAppRoutePath,
                targetAppRoutePath,
                extraBundle ?: bundleOf(),
                shouldFinish = true,
                routerType = resolveRouterType(targetAppRoutePath)
            )
            onFinish()
        } else {
            // A switcher screen forwards to the last page of the stack it just received. If that
            // stack is empty, it falls back to the target route or finishes.
            if (currentPage?.nodeType == NodeType.SwitcherNode) {
                val stack = LinkedList<Page>().apply {
                    addAll(intent?.getParcelableArrayListExtra<Page>("stack") ?: LinkedList())
                }
                // Uses the incoming stack, not this engine's own stack, because the switcher
                // receives a freshly chosen branch.
                stack.peekLast()?.let { targetPage ->
                    navigateTo(
                        targetPage.path,
                        targetAppRoutePath,
                        extraBundle ?: bundleOf(),
                        shouldFinish = true,
                        routerType = targetPage.routerType,
                        webUrl = targetPage.webUrl,
                        uiStyle = targetPage.uiStyle
                    )
                } ?: run {
                    if (targetAppRoutePath.isNotEmpty()) {
                        navigateTo(
                            targetAppRoutePath,
                            targetAppRoutePath,
                            extraBundle,
                            shouldFinish = true,
                            routerType = resolveRouterType(targetAppRoutePath)
                        )
                    } else {
                        onFinish()
                    }
                }
                // Runs after either forwarding path, so the screen can close even when a
                // navigation was already started above.
                val shouldFinish = intent?.getBooleanExtra("shouldFinish", false) ?: false
                if (shouldFinish) {
                    onFinish()
                }
            }
        }
    }

    /**
     * Must be called once, before any other method, because it sets the lateinit processType and
     * onFinish. The order matters: the stack has to be filled before currentPage is popped, and
     * inProgress has to be read before it is incremented.
     */
    fun initialize(
        intent: Intent,
        processType: NamedBase,
        onFinish: () -> Unit,
        onCancel: (() -> Unit)?,
        onFinishBefore: () -> Boolean,
        onResult: ((jsonResult: String?) -> Unit)?,
    ) {
        this.onResult = onResult
        this.processType = processType
        this.onFinish = onFinish
        this.onCancel = onCancel
        this.onFinishBefore = onFinishBefore
        // The store is named by the process type. Sender and receiver must use the same process
        // type to find the Bundle.
        kvStore = MmkvManager.getInstance().openMmkv(processType.key)

        destinationPath = intent.getStringExtra("destinationPath")

        val passingKey = intent.getStringExtra("passingOnExtraData")
        passingKey?.let {
            passingBundle = kvStore?.decodeParcelable(it, Bundle::class.java)
        }

        intent.getParcelableArrayListExtra<Page>("stack")?.let {
            stack.addAll(it)
        }

        intent.getParcelableArrayListExtra<Page>("full_stack")?.let {
            fullStack.addAll(it)
        }

        if (stack.isNotEmpty()) {
            if (intent.getBooleanExtra(
                    "shouldPopStack",
                    true
                )
            ) {
                // Removes the page this screen shows, so the stack passed on holds only later
                // pages. With "shouldPopStack" set to false, currentPage stays null and no page is
                // removed.
                currentPage = stack.pollLast()
            }
        }

        // A missing extra resets the counters to [0, 0], so a screen opened outside a flow starts
        // with no progress.
        inProgress =
            intent.getIntegerArrayListExtra("inProgress")?.toArrayList()
                ?: arrayListOf(0, 0)

        // Counts this screen as a step. Example: it receives [4, 1] and shows a counted page, so
        // the counters become [4, 2].
        currentPage?.takeIf { it.shouldCountInProgress }?.let {
            inProgress[1]++
        }
    }

    /**
     * Returns true when the back press is consumed: a dialog was shown or IVS handling ran.
     * Returns false after the flow was finished, so the caller may proceed with its default back
     * behaviour.
     */
    fun onBackPressed(context: Context, isOnForm: Boolean = true): Boolean {
        return when (processType) {
            is IvsProcessType -> {
                // The dialog's cancel button is the "leave" action. Choosing stay only dismisses
                // the dialog.
                if (isOnForm) {
                    ConfirmPopup.Builder(context)
                        .setTitle(context.getString(R.string.login_confirm_exit))
                        .setContent(context.getString(R.string.login_leave_confirm))
                        .setConfirmText(getString2(R.string.login_stay_and_continue))
                        .setCancelText(getString2(R.string.login_leave_confirm_leave))
                        .setCancelable(false).setOutsideTouchable(false).setShowClose(false)
                        .setOnCancel {
                            cancelOnBack()
                        }.showWithDefaults(context)
                } else {
                    cancelOnBack()
                }
                // IVS always consumes the back press, because the exit is done by cancelOnBack and
                // not by the caller.
                true
            }

            else -> {
                // The leave prompt appears only beyond the first counted page. On the first page
                // the flow is cancelled at once.
                if (inProgress[1] > 1) {
                    ConfirmPopup.Builder(context)
                        .setTitle(getString2(R.string.leave_kyc_prompt))
                        .setConfirmText(getString2(R.string.leave_pop_stay))
                        .setEventName("ApplicationError")
                        .setCancelable(false)
                        .setCancelText(getString2(R.string.leave))
                        .setOnConfirm {
                        }.setOnCancel {
                            cancelFlow()
                        }
                        .showWithDefaults(context)
                    true
                } else {
                    // Reports CANCELED without calling onCancel, unlike the dialog path through
                    // cancelFlow.
                    finishFlow("CANCELED")
                    KycAnalytics.trackFlowLeave(
                        kycInterface.currentModule?.module,
                        kycInterface.userInfo?.businessLine
                    )
                    false
                }
            }
        }
    }

    /**
     * Sends the result before closing the screen, so onResult and MessageRouter receive it while
     * the screen still exists.
     */
    fun finishFlow(code: String = "ERROR", message: String? = null) {
        finishWithResult(code, message)
        onFinish()
    }

    /**
     * Calls onCancel before the flow is finished and tracked.
     */
    private fun cancelFlow() {
        onCancel?.invoke()
        finishFlow("CANCELED")
        KycAnalytics.trackFlowLeave(
            kycInterface.currentModule?.module,
            kycInterface.userInfo?.businessLine
        )
    }

    /**
     * Finishes first, then either posts a forced-logout event or calls onCancel, never both. The
     * choice depends on the "forcedLogout" flag in the passed Bundle.
     */
    private fun cancelOnBack() {
        finishFlow("CANCELED")
        if (passingBundle?.getBoolean("forcedLogout", false) == true) {
            // 强制登出
            EventBus.getDefault().post(UserExceptionStatusEvent("FORCED_LOGOUT", null, null))
        } else {
            onCancel?.invoke()
        }
    }

    /**
     * Advances past the current page based on its node type. Only one type block matches because
     * currentPage does not change here, and a null currentPage does nothing.
     */
    fun goBack(needInterceptFlutterRoute: Boolean = false) {
        if (needInterceptFlutterRoute) {
            // Jumps back to the last page of the full list with clearTop and closeStatck set, so
            // the receiving handleIntent goes straight to its target.
            val nextRoute = fullStack.peekLast()
            nextRoute?.let { route ->
                navigateTo(
                    route.path,
                    clearTop = true,
                    routerType = route.routerType,
                    closeStatck = needInterceptFlutterRoute,
                    webUrl = route.webUrl,
                    uiStyle = route.uiStyle
                )
            }
            onFinish()
            return
        }
        // 跳转下一个节点
        val nextRoute = stack.peekLast()

        // 主节点
        if (currentPage?.nodeType == NodeType.StepNode) {
            // 如果有下一个节点，跳转到下一个节点
            if (nextRoute != null) {
                // closeStatck is always false here, because the true case returned above.
                navigateTo(
                    nextRoute.path,
                    routerType = nextRoute.routerType,
                    closeStatck = needInterceptFlutterRoute,
                    webUrl = nextRoute.webUrl,
                    uiStyle = nextRoute.uiStyle
                )
                onFinish()
            } else {
                // 如果有组件结束之后的页面，跳转到组件结束之后的页面
                if (!destinationPath.isNullOrBlank()) {
                    // The destination is opened only if onFinishBefore does not take over. When it
                    // does, this screen also stays open.
                    if (!onFinishBefore()) {
                        navigateTo(
                            destinationPath ?: "",
                            clearTop = processType is IvsProcessType,
                            routerType = resolveRouterType(destinationPath),
                            closeStatck = needInterceptFlutterRoute
                        )
                        onFinish()
                    }
                } else {
                    // 如果没有组件结束之后的页面，结束组件，回传成功结果
                    finishWithResult("SUCCESS")
                    if (!onFinishBefore()) {
                        onFinish()
                    }
                }
            }
        }

        // 子节点
        if (currentPage?.nodeType == NodeType.SubStepNode) {

            // 获取下一个节点
            if (stack.isNotEmpty()) {
                // 有下一个，跳转到下一个节点
                val nextRoute = stack.peekFirst()
                val switcher = stack.peekLast()
                // A lone switcher left at the front is removed before navigating, so the default
                // stack copy passed to it is empty. Its handleIntent then falls back to the target
                // route.
                if (nextRoute?.nodeType == NodeType.SwitcherNode && stack.size == 1) {
                    stack.removeFirst()
                    if (!onFinishBefore()) {
                        navigateTo(
                            nextRoute.path,
                            clearTop = true,
                            shouldFinish = true,
                            routerType = nextRoute.routerType,
                            closeStatck = needInterceptFlutterRoute,
                            webUrl = nextRoute.webUrl,
                            uiStyle = nextRoute.uiStyle
                        )
                    }
                } else {
                    // Otherwise it navigates to the last stack entry, whatever its node type.
                    switcher?.let {
                        navigateTo(
                            switcher.path,
                            routerType = switcher.routerType,
                            closeStatck = needInterceptFlutterRoute,
                            webUrl = switcher.webUrl,
                            uiStyle = switcher.uiStyle
                        )
                        onFinish()
                    }
                }
            } else {
                // 没下一个，判断有没有组件结束后的页面，有：跳转，无：组件结束
                if (!destinationPath.isNullOrBlank()) {
                    if (!onFinishBefore()) {
                        navigateTo(
                            destinationPath ?: "",
                            clearTop = processType is IvsProcessType,
                            routerType = resolveRouterType(destinationPath),
                            closeStatck = needInterceptFlutterRoute
                        )
                        onFinish()
                    }
                } else {
                    // 没有组件结束之后的页面
                    finishWithResult("SUCCESS")
                    if (!onFinishBefore()) {
                        onFinish()
                    }
                }
            }
        }

        // A switcher page only closes itself; the next screen was already chosen in handleIntent.
        if (currentPage?.nodeType == NodeType.SwitcherNode) {
            onFinish()
        }
    }

    /**
     * Needs bindKycInterface to have run. Returns at once for IVS, and when the current counted
     * page is not the first, so the upload happens only on the first counted step.
     */
    fun onStart(activity: BaseActivity) {
        if (processType is IvsProcessType) {
            return
        }
        if (inProgress[1] != 1) {
            return
        }

        activity.lifecycleScope.launch {
            val locationManager =
                activity.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Waits up to 3000 ms for a location. A timeout yields null, and the upload below runs
            // anyway.
            withTimeoutOrNull(3000) {
                requestLocation(locationManager, Utils.getApp())
            }
            val status = kycInterface.userInfo?.event?.eventType
            val businessLine = kycInterface.userInfo?.businessLine
            // Known business lines pick their own dependency set. Any other line falls back to the
            // user's event type, and an empty event type becomes null so nothing is uploaded.
            val eventType = when (businessLine) {
                "CARD" -> {
                    DeviceInfoService.getDepsForCard()
                }

                "BNPL" -> {
                    DeviceInfoService.getDepsForBNPL()
                }

                "CASH" -> {
                    DeviceInfoService.getDepsForCash()
                }

                else -> {
                    if (status?.isNotEmpty() == true) status else null
                }
            }

            if (eventType != null) {
                kycInterface.uploadDeviceData(eventType)
                kycInterface.onDeviceDataUploaded()
            }
        }
    }

    /**
     * Defaults pass this engine's state forward. The stack lists are copied, but inProgress is the
     * same list object.
     */
    fun navigateTo(
        arouterPath: String,
        targetAppRoutePath: String? = destinationPath,
        extraData: Bundle? = passingBundle,
        stack: ArrayList<Page?> = this.stack.toArrayList(),
        fullStack: ArrayList<Page> = this.fullStack.toArrayList(),
        inProgress: ArrayList<Int> = this.inProgress,
        clearTop: Boolean = false,
        shouldFinish: Boolean = false,
        shouldPopStack: Boolean = true,
        routerType: RouterType = RouterType.Native,
        closeStatck: Boolean = false,
        webUrl: String? = null,
        uiStyle: String? = null,
    ) {
        Timber.d("aRouterPath = $arouterPath")
        val userInfo =
            extraData?.getSerializable("user_info_for_bury_point") as? UserInfoForBuryPoint
        val topActivity = ActivityUtils.getTopActivity()
        // Outside IVS, an empty path, or the payment confirm path without a payment id, closes the
        // top activity instead of navigating.
        if (processType !is IvsProcessType) {
            if (arouterPath.isEmpty()) {
                ActivityUtils.finishActivity(topActivity!!)
                return
            }

            if (arouterPath == "/path/payment/confirm_page") {
                if (userInfo?.paymentId.isNullOrEmpty()) {
                    ActivityUtils.finishActivity(topActivity!!)
                    return
                }
            }
        }
        // Written before routing, so the receiving screen can decode the Bundle through the
        // "passingOnExtraData" key.
        kvStore?.encode(passingKey, extraData)
        val uri = Uri.parse(arouterPath)
        if (deepLinkHandler.checkDeepLink(uri) == DeepLinkParseResult.CAN_HANDLE) {
            // Runs the deep link in the top activity's lifecycle when it is a ComponentActivity,
            // and otherwise in GlobalScope.
            val scope = if (topActivity is ComponentActivity) topActivity.lifecycleScope else GlobalScope
            scope.launch {
                deepLinkHandler.handleUrl(uri)
            }
        } else if (deepLinkHandler.checkDeepLink(uri) == DeepLinkParseResult.CAN_NOT_HANDLE_UNKNOWN_TYPE) {
            // A deep link of an unknown type shows the upgrade dialog instead of navigating.
            topActivity!!.showUpgradeDialog()
        } else {
            // Any other parse result falls through to normal routing by router type.
            dispatchNavigation(
                routerType,
                arouterPath,
                targetAppRoutePath,
                shouldFinish,
                stack,
                fullStack,
                inProgress,
                extraData,
                clearTop,
                shouldPopStack,
                closeStatck,
                webUrl,
                uiStyle
            )
        }
    }


    /**
     * Puts the same flow extras into each route type, so the receiver's initialize can rebuild the
     * engine. Router types other than the three handled do nothing.
     */
    private fun dispatchNavigation(
        routerType: RouterType,
        aRouterPath: String,
        targetAppRoutePath: String?,
        shouldFinish: Boolean,
        stack: ArrayList<Page?>,
        fullStack: ArrayList<Page>,
        inProgress: ArrayList<Int>,
        newExtraData: Bundle?,
        clearTop: Boolean,
        shouldPopStack: Boolean,
        closeStatck: Boolean,
        webUrl: String?,
        uiStyle: String?
    ) {
        when (routerType) {
            RouterType.Flutter -> {
                val flutterRouter = FlutterRouter()
                val userInfoBuryPoint =
                    newExtraData?.getSerializable("user_info_for_bury_point") as? UserInfoForBuryPoint
                // The Flutter route gets no "shouldPopStack" extra, so the receiver's initialize
                // uses its default of true. clearTop maps to the CLEAR_TOP and SINGLE_TOP flags.
                flutterRouter.openRoute(
                    DeepLinkRequest.DeepLinkRequestBuilder()
                        .setPath(aRouterPath)
                        .putArgument("data", userInfoBuryPoint?.let { GsonUtils.toJson(it) } ?: "")
                        .putArgument("referenceId", userInfoBuryPoint?.id ?: "")
                        .build(),
                    extras = bundleOf(
                        "destinationPath" to targetAppRoutePath,
                        "passingOnExtraData" to passingKey,
                        "shouldFinish" to shouldFinish,
                        "stack" to stack.toArrayList(),
                        "full_stack" to fullStack.toArrayList(),
                        "inProgress" to inProgress,
                        "FROM_CHALLENGE" to (processType is IvsProcessType),
                        "closeStatck" to closeStatck
                    ),
                    flags = if (clearTop) intArrayOf(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                    ) else null
                )
            }

            RouterType.Native -> {
                Timber.i("navigator $aRouterPath")
                // The web arguments take their title from the current page, not from the target,
                // and default the URL and theme to empty strings.
                ARouter
                    .getInstance()
                    .build(aRouterPath)
                    .withString("destinationPath", targetAppRoutePath)
                    .withString("passingOnExtraData", passingKey)
                    .withBoolean("shouldFinish", shouldFinish)
                    .withParcelableArrayList(
                        "stack",
                        stack.toArrayList()
                    )
                    .withParcelableArrayList(
                        "full_stack",
                        fullStack.toArrayList()
                    )
                    .withIntegerArrayList(
                        "inProgress",
                        inProgress
                    )
                    .withBoolean("FROM_CHALLENGE", (processType is IvsProcessType))
                    .apply {
                        if (clearTop) {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        }
                    }
                    .withBoolean("shouldPopStack", shouldPopStack)
                    .withBoolean("closeStatck", closeStatck)
                    .withSerializable("arguments", AbstractWebFragment.Companion.Arguments(
                        url = webUrl ?: "",
                        title = currentPage?.pageTitle,
                        uiTheme = uiStyle ?: "",
                    ))
                    .navigation()
            }

            RouterType.WebView -> {
                Timber.i("navigator $aRouterPath")
                // Same extras as the native route, but the arguments go through withObject as the
                // WebView activity's own Arguments type.
                ARouter
                    .getInstance()
                    .build(aRouterPath)
                    .withString("destinationPath", targetAppRoutePath)
                    .withString("passingOnExtraData", passingKey)
                    .withBoolean("shouldFinish", shouldFinish)
                    .withParcelableArrayList(
                        "stack",
                        stack.toArrayList()
                    )
                    .withParcelableArrayList(
                        "full_stack",
                        fullStack.toArrayList()
                    )
                    .withIntegerArrayList(
                        "inProgress",
                        inProgress
                    )
                    .withBoolean("FROM_CHALLENGE", (processType is IvsProcessType))
                    .apply {
                        if (clearTop) {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        }
                    }
                    .withBoolean("shouldPopStack", shouldPopStack)
                    .withBoolean("closeStatck", closeStatck)
                    .withObject(
                        "arguments", WebViewActivity.Navigator.Arguments(
                            url = webUrl ?: "",
                            title = currentPage?.pageTitle,
                            uiTheme = uiStyle ?: "",
                        )
                    ).navigation()
            }

            else -> {

            }
        }
    }

    /**
     * True only when onBackPressed did not consume the press, that is, after the flow was finished
     * on the first counted page.
     */
    fun canExit(context: Context, isOnForm: Boolean = true): Boolean {
        return !onBackPressed(context, isOnForm)
    }

    /**
     * Both the device check and the key pair check must pass.
     */
    private fun checkBiometricAvailable(): Boolean {
        val keyStore = EntryPointAccessors.fromApplication(
            Utils.getApp(),
            BiometricKeyStoreProvider::class.java
        ).getKeyStore()
        return keyStore.isBiometricAvailable(Utils.getApp()) && keyStore.isKeyPairValid()
    }

    /**
     * Swaps the current page with its alternative and opens it, then closes this screen. If the
     * alternative is biometrics and biometrics cannot be used, it shows a toast and stays.
     */
    fun navigateToAlternative() {
        val aRouterPath = currentPage?.extraBundle?.getString("alternativePath")
        val targetAppRoutePath = currentPage?.extraBundle?.getString("alternativeName")
        if (targetAppRoutePath == "IVS_DEVICE_BIOMETRICS" && !checkBiometricAvailable()) {
            ToastUtils.showToast(getString2(R.string.string_ivs_bio_unable_use))
            return
        }
        // 重新设置当前页面改为备选项目
        currentPage?.extraBundle?.putString(
            "alternativePath",
            currentPage?.path
        )
        currentPage?.extraBundle?.putString(
            "alternativeName",
            currentPage?.name
        )
        // Example: path P, name N, with alternative AP and AN. The page becomes AP and AN, with P
        // and N stored as its alternative, so the user can switch back.
        currentPage?.path = aRouterPath ?: ""
        currentPage?.name = targetAppRoutePath ?: ""
        // The swapped page is pushed back on the stack, so the next screen's pollLast picks it up
        // again as its current page.
        stack.offerLast(currentPage)
        navigateTo(aRouterPath ?: "")
        onFinish()
    }

    /**
     * Call after initialize, because it reads passingBundle, inProgress and destinationPath.
     * stepIds receives the same list object as inProgress, so later increments are visible through
     * both.
     */
    fun bindKycInterface(viewModel: BaseKycInterface) {
        kycInterface = viewModel
        kycInterface.restoreState(passingBundle)
        kycInterface.userInfo =
            passingBundle?.getSerializable("user_info_for_bury_point") as? UserInfoForBuryPoint
        kycInterface.modules =
            passingBundle?.getSerializable("credit_application_module") as? List<CreditApplicationModule>
        kycInterface.stepIds = inProgressValue
        kycInterface.setModuleKey(destinationPathValue)
        kycInterface.formStep =
            passingBundle?.getInt("module_branch_index", 0) ?: 0
    }

    /**
     * Rebuilds the stack from a page list in reverse order, so the list's first page sits at the
     * end and is popped next. An empty or null list leaves the state unchanged.
     */
    fun restoreStack(list: List<Page>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        var hasSwitcher = false
        var progress = 0
        val newList = LinkedList<Page>()
        // Counting stops at the first switcher with more than one branch, and that switcher itself
        // is not counted. Example: the list [A, S(2 branches), B, C] counts C and B, so progress
        // is 2.
        list.reversed().forEach {
            if (!hasSwitcher) {
                if ((it.nodeType == NodeType.StepNode || it.nodeType == NodeType.SubStepNode) && it.shouldCountInProgress) {
                    progress++
                }
                if (it.nodeType == NodeType.SwitcherNode) {
                    if (it.switchProcessNames.size > 1) {
                        hasSwitcher = true
                    } else if (it.shouldCountInProgress) {
                        progress++
                    }
                }
            }
            newList.offerLast(it)
        }
        stack.clear()
        // Drops as many reversed entries as pages already counted. Example: [A, B, C, D] with
        // inProgress[1] = 1 gives the stack [C, B, A].
        stack.addAll(newList.drop(inProgress[1]))
        fullStack.clear()
        fullStack.addAll(newList)
        inProgress[0] = progress
    }

    /**
     * Builds a result only when the Bundle holds a flow reference id. The result goes to
     * MessageRouter under that id and to onResult as JSON.
     */
    private fun finishWithResult(code: String, message: String? = null) {
        passingBundle?.getString("key_flow_reference_id")?.let {
            val result: Map<String, Any?> = mapOf(
                "code" to code,
                "referenceId" to it,
                "data" to mapOf("message" to message),
                "extra" to passingBundle?.toMap()
            )
            val json = GsonUtils.toJson(result)
            MessageRouter.getInstance().putMessage(it, json)
            // invoke returns Unit, so a non-null callback always returns here after receiving the
            // JSON once.
            onResult?.invoke(json)?.let { return }
        }
        // Reached when there is no reference id or no callback. In the first case the callback
        // receives null.
        onResult?.invoke(null)
    }
}
